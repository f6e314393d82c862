/*
 * Binds each coming live in the given list to item_live_new: the cover through ImageLoaderUtils,
 * the title and the start time.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import java.util.List;

/** A single coming live: cover, title and start time. */
public class LiveNewPreview2VerticalAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public LiveNewPreview2VerticalAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        ImageLoaderUtils.loadImage(0, getContext(), holder.getView(R.id.iv_cover), item.getCoverImg());
        // setText returns the holder, so both texts are set in one chained call. The start time is
        // shown unformatted.
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getStartTime());
    }
}
