/*
 * Click handler bound to one adapter row: it reports the row's position, item and view to the
 * adapter's item-click callback, then redraws the row given by changedPosition, which may differ
 * from the clicked row.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;

public final class AdapterItemClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;
    public final int position;
    public final XYBaseViewHolder holder;
    public final int changedPosition;

    public AdapterItemClickListener(BaseRecyclerAdapter adapter, int position, XYBaseViewHolder holder, int changedPosition) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.changedPosition = changedPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClickListener.itemClick(position, adapter.getItem(position), holder.itemView);
        // The redraw runs after the callback, so the row shows any state the callback changed.
        adapter.notifyItemChanged(changedPosition);
    }
}
