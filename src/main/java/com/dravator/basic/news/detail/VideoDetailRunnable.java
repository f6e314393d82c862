/*
 * Runnable that, when run, calls one of three static tasks on VideoDetailActivity with the stored
 * activity: selector 0 runs the first, 1 the second, and any other value, such as 2 or -1, the
 * third.
 */
package com.dravator.basic.news.detail;

public final class VideoDetailRunnable implements Runnable {
    public final int selector;
    public final VideoDetailActivity activity;

    public VideoDetailRunnable(VideoDetailActivity videoDetailActivity, int i) {
        this.selector = i;
        this.activity = videoDetailActivity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                VideoDetailActivity.runFirstTask(this.activity);
                return;
            case 1:
                VideoDetailActivity.runSecondTask(this.activity);
                return;
            default:
                VideoDetailActivity.runThirdTask(this.activity);
                return;
        }
    }
}
