/*
 * Forwards a view click to one of four static handlers on VideoDetailActivity by the selector
 * fixed at construction: 0, 1 and 2 reach the first three, and any other value reaches the fourth,
 * so a selector of 3 or 9 gives the same result.
 */
package com.dravator.basic.news.detail;

import android.view.View;

public final class VideoDetailClickListener implements View.OnClickListener {
    public final int selector;
    public final VideoDetailActivity activity;

    public VideoDetailClickListener(VideoDetailActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                VideoDetailActivity.onFirstViewClicked(this.activity, view);
                return;
            case 1:
                VideoDetailActivity.onSecondViewClicked(this.activity, view);
                return;
            case 2:
                VideoDetailActivity.onThirdViewClicked(this.activity, view);
                return;
            default:
                VideoDetailActivity.onFourthViewClicked(this.activity, view);
                return;
        }
    }
}
