/*
 * Binds each channel into a toolbar cell: the name is set as text, and the thumbnail is loaded
 * into the logo view through the ImageLoader builder, with the square default image as
 * placeholder.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

public class HomeToolListAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public HomeToolListAdapter() {
        super(R.layout.list_item_home_toolbar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
        holder.setText(R.id.tv_name, item.getName());
        SingleConfig.ConfigBuilder configBuilder = ImageLoader.with(getContext());
        configBuilder.url = item.getThumb();
        configBuilder.placeholder = R.drawable.vc_default_image_1_1;
        configBuilder.into(holder.getView(R.id.ic_logo));
    }
}
