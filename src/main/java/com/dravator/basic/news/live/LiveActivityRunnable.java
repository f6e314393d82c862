/*
 * Runnable that defers work to LiveActivity. Action 0 runs runTask0, and any other value, not just
 * 1, runs runTask1.
 */
package com.dravator.basic.news.live;

public final class LiveActivityRunnable implements Runnable {
    public final int action;
    public final LiveActivity activity;

    public LiveActivityRunnable(LiveActivity liveActivity, int i) {
        this.action = i;
        this.activity = liveActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                LiveActivity.runTask0(this.activity);
                return;
            default:
                LiveActivity.runTask1(this.activity);
                return;
        }
    }
}
