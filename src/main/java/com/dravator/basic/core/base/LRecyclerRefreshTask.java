/*
 * Runnable that defers a list action on a BaseLRecyclerViewFragment: kind 0 calls runRefresh and
 * every other kind calls runLoadMore, on whichever thread runs the task.
 */
package com.dravator.basic.core.base;

public final class LRecyclerRefreshTask implements Runnable {
    public final BaseLRecyclerViewFragment fragment;
    public final int kind;

    public LRecyclerRefreshTask(BaseLRecyclerViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                fragment.runRefresh();
                return;
            }
            default: {
                fragment.runLoadMore();
                return;
            }
        }
    }
}
