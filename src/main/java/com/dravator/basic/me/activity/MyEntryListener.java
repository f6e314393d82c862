/*
 * Bundles the pull-to-refresh, load-more and item-click callbacks of MyEntryActivity's list into
 * one object. Each forwards to the matching static method with the activity, and item clicks pass
 * through the position, the row's data object and its view.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

public final class MyEntryListener implements OnLoadMoreListener, OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {
    public final MyEntryActivity activity;

    public MyEntryListener(MyEntryActivity myEntryActivity) {
        this.activity = myEntryActivity;
    }

    @Override
    public void onRefresh() {
        MyEntryActivity.onListRefresh(this.activity);
    }

    @Override
    public void itemClick(int i, Object obj, View view) {
        MyEntryActivity.onListItemClick(this.activity, i, obj, view);
    }

    @Override
    public void onLoadMore() {
        MyEntryActivity.onListLoadMore(this.activity);
    }
}
