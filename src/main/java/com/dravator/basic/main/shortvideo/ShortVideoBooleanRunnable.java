/*
 * Holds a fragment, item index, boolean flag and action code so that one static
 * ShortVideoListFragment item-state call can run later as a Runnable.
 */
package com.dravator.basic.main.shortvideo;

public final class ShortVideoBooleanRunnable implements Runnable {
    public final boolean flag;
    public final ShortVideoListFragment fragment;
    public final int index;
    public final int action;

    public ShortVideoBooleanRunnable(ShortVideoListFragment fragment, int index, boolean flag, int action) {
        this.action = action;
        this.fragment = fragment;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Action 0 selects applyItemState and 1 selects updateItemState; any other value, such as
        // 2 or -1, falls through to refreshItemState.
        switch (action) {
            case 0: {
                boolean flag = this.flag;
                ShortVideoListFragment.applyItemState(fragment, index, flag);
                return;
            }
            case 1: {
                boolean flag = this.flag;
                ShortVideoListFragment.updateItemState(fragment, index, flag);
                return;
            }
            default: {
                boolean flag = this.flag;
                ShortVideoListFragment.refreshItemState(fragment, index, flag);
            }
        }
    }
}
