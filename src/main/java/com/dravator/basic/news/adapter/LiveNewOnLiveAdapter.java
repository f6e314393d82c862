/*
 * Binds each live in the given list to item_live_new: the cover loaded by ImageLoaderUtils, the
 * title and the start time.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import java.util.List;

/** Lives on air listed in a row: cover, title and start time. */
public class LiveNewOnLiveAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public LiveNewOnLiveAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        ImageLoaderUtils.loadImage(0, getContext(), holder.getView(R.id.iv_cover), item.getCoverImg());
        // setText returns the holder, so both texts are set in one chained call. The start time is
        // shown as the bean gives it.
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getStartTime());
    }
}
