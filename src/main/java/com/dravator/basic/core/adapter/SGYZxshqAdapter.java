/*
 * Binds a grid of channels. Each cell shows the channel name and the channel's thumbnail as a
 * rounded image. This adapter sets no click handling.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/** Column channel grid of the header service card: each channel's logo above its name. */
public class SGYZxshqAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public SGYZxshqAdapter(List<ChannelBean> data) {
        super(R.layout.item_child_channel, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ChannelBean item) {
        holder.setText(R.id.tv_channel_name, item.getName());
        ImageView logo = holder.getView(R.id.iv_channel_logo);
        // Passes the 1:1 default image for both placeholder arguments, as the middle navigation
        // grid does.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, getContext(), logo, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
