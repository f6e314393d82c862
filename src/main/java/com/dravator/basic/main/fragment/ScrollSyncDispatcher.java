/*
 * Forwards a scroll amount from a RecyclerView listener to a static sync method on the fragment,
 * passing both lists, the fragment and the shared listener array. Which sync method is used is
 * fixed by the constructor that built the instance.
 */
package com.dravator.basic.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在两个 RecyclerView 之间转发滚动：
 * mode=0 调用 syncScroll，mode=1 调用 syncReverseScroll
 */
public final class ScrollSyncDispatcher implements MainWAXCFragment.ScrollSyncListener {

    public final int mode;
    public final MainWAXCFragment fragment;
    public final RecyclerView recyclerView;
    public final RecyclerView otherRecyclerView;
    public final RecyclerView.OnScrollListener[] scrollListeners;

    /**
     * Chosen by overload resolution when the listener array sits between the two lists; mode 0
     * makes onScroll call syncScroll.
     */
    public ScrollSyncDispatcher(MainWAXCFragment fragment, RecyclerView recyclerView,
                       RecyclerView.OnScrollListener[] scrollListeners,
                       RecyclerView otherRecyclerView) {
        this.mode = 0;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.otherRecyclerView = otherRecyclerView;
        this.scrollListeners = scrollListeners;
    }

    /**
     * Chosen when both lists come before the array; mode 1 makes onScroll call syncReverseScroll.
     * The first list argument is still stored in recyclerView, so in both modes onScroll passes
     * the first list it was given first.
     */
    public ScrollSyncDispatcher(MainWAXCFragment fragment, RecyclerView otherRecyclerView,
                       RecyclerView recyclerView,
                       RecyclerView.OnScrollListener[] scrollListeners) {
        this.mode = 1;
        this.fragment = fragment;
        this.recyclerView = otherRecyclerView;
        this.otherRecyclerView = recyclerView;
        this.scrollListeners = scrollListeners;
    }

    @Override
    public void onScroll(int dy) {
        if (mode == 0) {
            MainWAXCFragment.syncScroll(dy, recyclerView, otherRecyclerView, fragment, scrollListeners);
        } else {
            MainWAXCFragment.syncReverseScroll(dy, recyclerView, otherRecyclerView, fragment, scrollListeners);
        }
    }
}
