/*
 * Connects the pull-to-refresh and load-more callbacks of a recycler view library to the live list
 * fragment. One instance serves both events, and each event forwards to a static handler that
 * receives the fragment.
 */
package com.dravator.basic.subscribe.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public final class MediaLiveListRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final MediaLiveListFragment fragment;

    public MediaLiveListRefreshListener(MediaLiveListFragment mediaLiveListFragment) {
        this.fragment = mediaLiveListFragment;
    }

    @Override // com.github.jdsjlzx.interfaces.OnLoadMoreListener
    public final void onLoadMore() {
        MediaLiveListFragment.handleLoadMore(this.fragment);
    }

    @Override // com.github.jdsjlzx.interfaces.OnRefreshListener
    public final void onRefresh() {
        MediaLiveListFragment.handleRefresh(this.fragment);
    }
}
