/*
 * Handles a click on a report image item in one of two modes fixed at construction. Action 0
 * deletes that item from the adapter's media list and tells the RecyclerView which rows shifted.
 * Any other action hands the click to the adapter's item click listener.
 */
package com.dravator.basic.main.adapter;

import android.view.View;

public final class ReportImageClickListener implements View.OnClickListener {
    public final int action;
    public final ReportImageAdapter adapter;
    public final ReportImageAdapter.ViewHolder holder;

    public ReportImageClickListener(ReportImageAdapter adapter, ReportImageAdapter.ViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        ReportImageAdapter adapter = this.adapter;
        // action 0 removes the clicked image, any other action forwards the click to the listener
        switch (this.action) {
            case 0 : {
                // The position is read when the click happens, not when the row was bound, so
                // earlier removals are taken into account. A value of -1 means the holder is no
                // longer bound, and nothing is removed.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    if (adapter.mediaList.size() > position) {
                        adapter.mediaList.remove(position);
                        adapter.notifyItemRemoved(position);
                        // Rebinding from the removed position to the end lets the rows after it
                        // pick up their new, lower positions.
                        adapter.notifyItemRangeChanged(position, adapter.mediaList.size());
                    }
                }

                return;
            }
            default: {
                this.holder.getAdapterPosition();
                adapter.onItemClickListener.onItemClick();
                return;
            }
        }
    }
}
