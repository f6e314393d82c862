/*
 * Bridges the list's pull-to-refresh and load-more events to the static handlers onListRefresh and
 * onListLoadMore of NewsShortVideoFragment, so one instance can serve as both listeners.
 */
package com.dravator.basic.main.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public final class NewsShortVideoRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final NewsShortVideoFragment fragment;

    public NewsShortVideoRefreshListener(NewsShortVideoFragment newsShortVideoFragment) {
        this.fragment = newsShortVideoFragment;
    }

    @Override
    public void onRefresh() {
        NewsShortVideoFragment.onListRefresh(this.fragment);
    }

    @Override
    public void onLoadMore() {
        NewsShortVideoFragment.onListLoadMore(this.fragment);
    }
}
