/*
 * Defers one of two static ShortVideoListFragment calls on the stored fragment: action 0 runs
 * runPendingTask, and any other value, such as 1, runs runPendingUpdate.
 */
package com.dravator.basic.main.shortvideo;

public final class ShortVideoFragmentRunnable implements Runnable {
    public final int action;
    public final ShortVideoListFragment fragment;

    public ShortVideoFragmentRunnable(ShortVideoListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ShortVideoListFragment.runPendingTask(fragment);
                return;
            }
            default: {
                ShortVideoListFragment.runPendingUpdate(fragment);
                return;
            }
        }
    }
}
