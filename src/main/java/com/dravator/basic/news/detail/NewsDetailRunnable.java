/*
 * Runnable that, when run, calls one of four static tasks on NewsDetailActivity with the stored
 * activity, picked by the selector: 0, 1 and 2 pick the first three tasks, and any other value,
 * such as 3 or a negative number, picks the fourth.
 */
package com.dravator.basic.news.detail;

public final class NewsDetailRunnable implements Runnable {
    public final int selector;
    public final NewsDetailActivity activity;

    public NewsDetailRunnable(NewsDetailActivity newsDetailActivity, int i) {
        this.selector = i;
        this.activity = newsDetailActivity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                NewsDetailActivity.runFirstTask(this.activity);
                return;
            case 1:
                NewsDetailActivity.runSecondTask(this.activity);
                return;
            case 2:
                NewsDetailActivity.runThirdTask(this.activity);
                return;
            default:
                NewsDetailActivity.runFourthTask(this.activity);
                return;
        }
    }
}
