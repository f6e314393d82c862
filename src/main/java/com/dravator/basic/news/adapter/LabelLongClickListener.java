/*
 * Long-press handler for a selected-label row: puts the shared ChannelEditAdapter into editing
 * mode if it is not already there, then asks the adapter's fragment, when set, to start dragging
 * this row.
 */
package com.dravator.basic.news.adapter;

import android.view.View;

public final class LabelLongClickListener implements View.OnLongClickListener{

    public final ChannelEditAdapter adapter;
    public final ChannelEditAdapter.LabelSelectedViewHolder holder;

    public LabelLongClickListener(ChannelEditAdapter channelEditAdapter, ChannelEditAdapter.LabelSelectedViewHolder holder) {
        this.adapter = channelEditAdapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!adapter.editing) {
            adapter.setEditing(true);
        }
        if(adapter.fragment!=null){
            adapter.fragment.onStarDrag(holder);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
