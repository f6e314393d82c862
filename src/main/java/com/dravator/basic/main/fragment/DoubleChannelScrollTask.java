/*
 * Updates the highlighted row of a two-column channel list after the pager lands on a page, and
 * scrolls the list to that row when it is not fully visible. When run, it reads the page position
 * and side it was built with and writes the adapter's selectedPosition before refreshing the
 * adapter.
 */
package com.dravator.basic.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class DoubleChannelScrollTask implements Runnable {
    public final MainWAXCFragment$3 pageChangeListener;
    public final boolean isLeft;
    public final int position;
    public final MainWAXCFragment.DoubleChannelAdapter doubleChannelAdapter;
    public final MainWAXCFragment.ScrollSyncListener scrollSyncListener;
    public final RecyclerView recyclerView;

    public DoubleChannelScrollTask(MainWAXCFragment$3 pageChangeListener, boolean z, int i, MainWAXCFragment.DoubleChannelAdapter doubleChannelAdapter, MainWAXCFragment.ScrollSyncListener scrollSyncListener, RecyclerView recyclerView) {
        this.pageChangeListener = pageChangeListener;
        this.isLeft = z;
        this.position = i;
        this.doubleChannelAdapter = doubleChannelAdapter;
        this.scrollSyncListener = scrollSyncListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        MainWAXCFragment$3 listenerOwner = this.pageChangeListener;
        MainWAXCFragment.DoubleChannelAdapter adapter = this.doubleChannelAdapter;
        boolean z = this.isLeft;
        int i = this.position;
        // Each row holds two pages: even pages belong to one side, odd pages to the other
        if (z && i % 2 == 0 || !z && i % 2 != 0) {
            // For example, page 5 on the non-left side gives row 2, while page 5 on the left side
            // falls through and clears the selection.
            int row = i / 2;
            adapter.selectedPosition = row;
            adapter.notifyDataSetChanged();
            MainWAXCFragment.ScrollSyncListener listener = this.scrollSyncListener;
            // Scrolling is skipped when no sync listener was given or the row already shows in
            // full, so the list only moves when needed.
            if (listener != null && !listenerOwner.this$0.isItemCompletelyVisible(this.recyclerView, row)) {
                listener.scrollToPosition(row);
            }
            return;
        }
        // -1 clears the selection because the page belongs to the other column.
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }
}
