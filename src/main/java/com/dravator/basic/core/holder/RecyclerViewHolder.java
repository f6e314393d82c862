package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Binds one item type of an adapter; created once per item key by MultiItemRecyclerAdapter. */
public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends XYBaseViewHolder, K> {
    private final T adapter;

    public RecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void bindData(V holder, K item, int position);

    /** Runs before bindData for the same item. */
    public void bindDataBefore(V holder, K item, int position) {
    }

    /** Places a video row's play button; rows without one keep their layout. */
    public void setVideoPlayBtnPosition(V holder) {
    }

    /** Partial refresh for payload updates; no full rebind by default. */
    public void bindDataPayloads(V holder, K item, int position, List<Object> payloads) {
    }
}
