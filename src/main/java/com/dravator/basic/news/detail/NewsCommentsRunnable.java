/*
 * Runnable that, when run, calls one of two static tasks on NewsCommentsActivity with the stored
 * activity: selector 0 runs the first task, and any other value runs the second.
 */
package com.dravator.basic.news.detail;

public final class NewsCommentsRunnable implements Runnable {
    public final int selector;
    public final NewsCommentsActivity activity;

    public NewsCommentsRunnable(NewsCommentsActivity newsCommentsActivity, int i) {
        this.selector = i;
        this.activity = newsCommentsActivity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                NewsCommentsActivity.runFirstTask(this.activity);
                return;
            default:
                NewsCommentsActivity.runSecondTask(this.activity);
                return;
        }
    }
}
