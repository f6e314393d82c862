/*
 * Shows each ChannelBean as a title and an image in the item_dq_home_mid_nav layout. convert
 * writes the channel name to tv_title, then builds an image request from the adapter's context
 * with a fixed placeholder drawable and the channel's thumb URL, and loads it into iv_image.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

public class DQHomeMidNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public DQHomeMidNavAdapter() {
        super(R.layout.item_dq_home_mid_nav);
    }

    @Override
    public final void convert(BaseViewHolder helper, ChannelBean item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView mImageView = helper.getView(R.id.iv_image);
        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.placeholder = R.drawable.vc_default_image_1_1;
        builder.url = item.getThumb();
        // into is called last, after placeholder and url are set on the builder, so the request is
        // started with both values in place.
        builder.into(mImageView);
    }
}
