/*
 * Forwards a view click to one of three static handlers on NewsCommentsActivity by the selector
 * fixed at construction: 0 reaches the first, 1 the second, and any other value the third, so a
 * selector of 7 also reaches the third handler.
 */
package com.dravator.basic.news.detail;

import android.view.View;

public final class NewsCommentsClickListener implements View.OnClickListener {
    public final int selector;
    public final NewsCommentsActivity activity;

    public NewsCommentsClickListener(NewsCommentsActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                NewsCommentsActivity.onFirstViewClicked(this.activity, view);
                return;
            case 1:
                NewsCommentsActivity.onSecondViewClicked(this.activity, view);
                return;
            default:
                NewsCommentsActivity.onThirdViewClicked(this.activity, view);
                return;
        }
    }
}
