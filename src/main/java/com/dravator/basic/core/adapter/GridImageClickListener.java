/*
 * Click handler for a grid of media cells. Action 0 deletes the cell's item from the adapter's
 * media list. Any other action forwards the click with the cell's current adapter position.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridImageClickListener implements View.OnClickListener {

    public final int action;
    public final GridImageAdapter adapter;
    public final GridImageAdapter.ViewHolder holder;

    public GridImageClickListener(GridImageAdapter adapter, GridImageAdapter.ViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to a row, so a second tap during
                // removal deletes nothing.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    adapter.mediaList.remove(adapterPosition);
                    adapter.notifyItemRemoved(adapterPosition);
                    // Rebinds from the removed index onward so later cells refresh their
                    // position-dependent views; removing index 1 of 4 rebinds from index 1 with a
                    // count of 3.
                    adapter.notifyItemRangeChanged(adapterPosition, adapter.mediaList.size());
                }
                break;
            default:
                adapter.onItemClickListener.onItemClick3(
                        holder.getAdapterPosition(), view);
                break;
        }
    }
}
