/*
 * Wraps one of four MediaVideoDetailActivity tasks as a Runnable to run later, with the task fixed
 * by the type.
 */
package com.dravator.basic.subscribe.activity;

public final class MediaVideoDetailRunnable implements Runnable {
    public final int type;
    public final MediaVideoDetailActivity activity;

    public MediaVideoDetailRunnable(MediaVideoDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Types 0, 1 and 2 call runTask0 to runTask2. Every other value, such as 3, 7 or -1, calls
        // runTask3.
        switch (this.type) {
            case 0: {
                MediaVideoDetailActivity.runTask0(this.activity);
                break;
            }
            case 1: {
                MediaVideoDetailActivity.runTask1(this.activity);
                break;
            }
            case 2: {
                MediaVideoDetailActivity.runTask2(this.activity);
                break;
            }
            default: {
                MediaVideoDetailActivity.runTask3(this.activity);
                break;
            }
        }
    }
}
