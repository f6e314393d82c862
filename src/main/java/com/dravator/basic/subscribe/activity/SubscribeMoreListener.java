/*
 * Lets one object serve as the refresh, load-more and item-click listener for
 * SubscribeMoreActivity's list. Each callback calls the matching static handler with the activity.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

public final class SubscribeMoreListener implements OnLoadMoreListener, OnRefreshListener, BaseRecyclerAdapter.OnItemViewClickListener
{
    public final SubscribeMoreActivity activity;

    public SubscribeMoreListener(SubscribeMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SubscribeMoreActivity.handleRefresh(this.activity);
    }
    
    /**
     * The adapter, the clicked view and n are passed to the handler unchanged.
     */
    @Override
    public void itemViewClick(final BaseRecyclerAdapter baseRecyclerAdapter, final View view, final int n) {
        SubscribeMoreActivity.handleItemViewClick(this.activity, baseRecyclerAdapter, view, n);
    }
    
    @Override
    public void onLoadMore() {
        SubscribeMoreActivity.handleLoadMore(this.activity);
    }
}
