/*
 * Packs one of two MCommentsActivity tasks into a Runnable that runs later, with the task fixed by
 * the type.
 */
package com.dravator.basic.subscribe.activity;

public final class MCommentsRunnable implements Runnable {
    public final int type;
    public final MCommentsActivity activity;

    public MCommentsRunnable(MCommentsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only type 0 selects runTask0, and any other value runs runTask1.
        switch (this.type) {
            case 0: {
                MCommentsActivity.runTask0(this.activity);
                break;
            }
            default: {
                MCommentsActivity.runTask1(this.activity);
                break;
            }
        }
    }
}
