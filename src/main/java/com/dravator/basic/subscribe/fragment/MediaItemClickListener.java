/*
 * Adapts two item-click interfaces from different recycler adapter libraries onto one fragment. A
 * single instance can be registered with either kind of adapter, and both paths end in static
 * handlers of that fragment.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

public final class MediaItemClickListener implements BaseRecyclerAdapter.OnItemClickListener, OnItemClickListener {
    public final MediaFragment fragment;

    public MediaItemClickListener(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }

    @Override // com.dravator.basic.core.adapter.BaseRecyclerAdapter.OnItemClickListener
    public final void itemClick(int i, Object obj, View view) {
        MediaFragment.handleItemClick(this.fragment, i, obj, view);
    }


    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MediaFragment.handleQuickItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
