/*
 * Abstract base for short-video row holders; it keeps RecyclerViewHolder's generic adapter, holder
 * and item types and adds a pre-bind step that calls the parent's hook first.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;

public abstract class BaseShortVideoHolder<T extends RecyclerView.Adapter, V extends XYBaseViewHolder, K> extends RecyclerViewHolder<T, V, K> {


    public BaseShortVideoHolder(T adapter) {
        super(adapter);
    }

    @Override
    public void bindDataBefore(V holder, K item, int position) {
        super.bindDataBefore(holder, item, position);
        holder.findViewById(R.id.view_gesture_overlay);
    }
}
