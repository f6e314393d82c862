/*
 * Serves as the refresh, load-more and network-error reload listener for NewsFlashMoreActivity,
 * forwarding each callback to the matching static method with the stored activity. Unlike
 * NewsFlashListener, it takes no item clicks.
 */
package com.dravator.basic.news.detail;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public final class NewsFlashMoreListener implements OnLoadMoreListener, OnRefreshListener, OnNetWorkErrorListener {
    public final NewsFlashMoreActivity activity;

    public NewsFlashMoreListener(NewsFlashMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        NewsFlashMoreActivity.onListRefresh(this.activity);
    }

    @Override
    public void onLoadMore() {
        NewsFlashMoreActivity.onListLoadMore(this.activity);
    }

    @Override
    public void reload() {
        NewsFlashMoreActivity.onListReload(this.activity);
    }
}
