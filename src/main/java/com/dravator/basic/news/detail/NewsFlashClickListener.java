/*
 * Forwards a view click to one of two static handlers on NewsFlashActivity: selector 0 reaches the
 * first, and any other value the second, with the clicked view passed on unchanged.
 */
package com.dravator.basic.news.detail;

import android.view.View;

public final class NewsFlashClickListener implements View.OnClickListener {
    public final int selector;
    public final NewsFlashActivity activity;

    public NewsFlashClickListener(NewsFlashActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                NewsFlashActivity.onFirstViewClicked(this.activity, view);
                return;
            default:
                NewsFlashActivity.onSecondViewClicked(this.activity, view);
                return;
        }
    }
}
