/*
 * Opens the live-news screen for a tapped entry in the horizontal preview list.
 */
package com.dravator.basic.news.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;

public final class LiveNewItemClickListener implements OnItemClickListener {
    public final LiveNewChannelAdapter channelAdapter;
    public final LiveNewPreview4HorizontalAdapter previewAdapter;

    public LiveNewItemClickListener(LiveNewChannelAdapter liveNewChannelAdapter, LiveNewPreview4HorizontalAdapter liveNewPreview4HorizontalAdapter) {
        this.channelAdapter = liveNewChannelAdapter;
        this.previewAdapter = liveNewPreview4HorizontalAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The tapped item comes from the preview adapter at the clicked index, not from the
        // adapter handed to the callback. The channel adapter supplies the context used for
        // routing.
        LiveNewChannelAdapter liveNewChannelAdapter = this.channelAdapter;
        LiveNewPreview4HorizontalAdapter liveNewPreview4HorizontalAdapter = this.previewAdapter;
        ARouterUtils.openLiveNew(liveNewChannelAdapter.getContext(), liveNewPreview4HorizontalAdapter.getItem(i));
    }
}
