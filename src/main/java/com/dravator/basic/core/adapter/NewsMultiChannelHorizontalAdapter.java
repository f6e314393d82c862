/*
 * Binds one horizontal row of channel cards. The constructor fixes the card layout and installs a
 * single ListenerAdapter, built with the code 25 and this adapter, as the item click listener, so
 * what a tap does is decided there. For each card, convert sets the title and loads the cover as a
 * rounded image.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

import java.util.List;

import app.listeners.ListenerAdapter;

/** One row of channel cards; tapping a card opens it. */
public class NewsMultiChannelHorizontalAdapter extends BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolder> {

    public NewsMultiChannelHorizontalAdapter(List<PhotoCarouselCardBean> data) {
        super(R.layout.item_child_muti_channel, data);
        setOnItemClickListener(new ListenerAdapter(25, this));
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, PhotoCarouselCardBean item) {
        holder.setText(R.id.tv_channel_name, item.getTitle());
        ImageView channelIcon = holder.getView(R.id.iv_channel_logo);
        // Loads the card's small cover into the logo view through the shared loader, using the
        // context that BaseQuickAdapter holds.
        ImageLoaderUtils.loadRoundedImage(0, getContext(), channelIcon, item.getCoverImg_s());
    }
}
