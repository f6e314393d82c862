/*
 * Binds sub-channels into image-and-name cells: the channel thumbnail goes into ivAvatar with a
 * square default placeholder, and the channel name goes into tvName.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Description： 子栏目列表 布局（只包含图片和名字）
 */
public class LeaderCard3SubChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {
    /**
     * Takes no context or data; items are supplied later through the base adapter.
     */
    public LeaderCard3SubChannelAdapter() {
        super(R.layout.item_leader_detail_card3_subchannel);
    }

    @Override
    public final void convert(@NonNull BaseViewHolderKt holder, ChannelBean channelBean) {
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        // When ImageLoaderUtils.isWifiLoadBlocked reports true, Glide only reads its caches, so an
        // uncached thumbnail keeps showing the 1:1 placeholder.
        Glide.with(getContext()).load(channelBean.getThumb()).apply(new RequestOptions()
                .onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(getContext())))
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(ivAvatar);
        holder.setText(R.id.tvName, channelBean.getName());
    }
}
