/*
 * A Runnable for a MainWAXCFragment that attaches, or reattaches, an array of scroll listeners
 * across two RecyclerViews, choosing the path by kind.
 */
package com.dravator.basic.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class MainWAXCRunnable implements Runnable {
    public final int kind;
    public final MainWAXCFragment fragment;
    public final RecyclerView firstList;
    /**
     * The same array object is handed to whichever static handler runs, so changes it makes to the
     * array's slots are seen by later runs sharing it.
     */
    public final RecyclerView.OnScrollListener[] scrollListeners;
    public final RecyclerView secondList;

    /**
     * The argument order differs from the field order: kind, first list, second list, fragment,
     * then listeners.
     */
    public MainWAXCRunnable(int kind, RecyclerView firstList, RecyclerView secondList, MainWAXCFragment fragment, RecyclerView.OnScrollListener[] scrollListeners) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstList = firstList;
        this.scrollListeners = scrollListeners;
        this.secondList = secondList;
    }

    @Override
    public final void run() {
        // Kind 0 runs the first attach; every other value runs the reattach path.
        switch (this.kind) {
            case 0:
                MainWAXCFragment.attachScrollListeners(this.fragment, this.firstList, this.secondList, this.scrollListeners);
                break;
            default:
                MainWAXCFragment.reattachScrollListeners(this.fragment, this.firstList, this.secondList, this.scrollListeners);
        }

    }
}
