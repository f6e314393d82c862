/*
 * Links a SmartRefreshLayout's pull-to-refresh and load-more events to static handlers on
 * MediaShortVideoListActivity. Each handler receives the layout that raised the event.
 */
package com.dravator.basic.subscribe.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * One instance implements both listener interfaces, so the same object can be registered for
 * refresh and for load-more.
 */
public final class MediaShortVideoRefreshListener implements OnRefreshListener, OnLoadMoreListener
{
    public final MediaShortVideoListActivity activity;

    public MediaShortVideoRefreshListener(MediaShortVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        MediaShortVideoListActivity.handleLoadMore(this.activity, refreshLayout);
    }
    
    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        MediaShortVideoListActivity.handleRefresh(this.activity, refreshLayout);
    }
}
