/*
 * One instance can serve as the list's refresh, load-more, network-error reload and item-click
 * listener for NewsFlashActivity. Every callback forwards to a matching static method with the
 * stored activity, and there is no selector, so the callback type alone decides the target.
 */
package com.dravator.basic.news.detail;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

public final class NewsFlashListener implements OnNetWorkErrorListener, OnLoadMoreListener, OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {
    public final NewsFlashActivity activity;

    public NewsFlashListener(NewsFlashActivity newsFlashActivity) {
        this.activity = newsFlashActivity;
    }

    @Override
    public void onRefresh() {
        NewsFlashActivity.onListRefresh(this.activity);
    }

    /**
     * Position, item object and clicked view are passed through without checks.
     */
    @Override
    public void itemClick(int i, Object obj, View view) {
        NewsFlashActivity.onListItemClick(this.activity, i, obj, view);
    }

    @Override
    public void onLoadMore() {
        NewsFlashActivity.onListLoadMore(this.activity);
    }

    @Override
    public void reload() {
        NewsFlashActivity.onListReload(this.activity);
    }
}
