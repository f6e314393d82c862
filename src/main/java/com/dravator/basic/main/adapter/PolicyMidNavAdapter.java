/*
 * Shows each ChannelBean of the middle navigation as a single image taken from its
 * background-image URL, with a default picture when loading fails. No text or click handling is
 * bound here.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

/**
 * Description：中间导航
 */

public class PolicyMidNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public PolicyMidNavAdapter() {
        super(R.layout.item_bh_policy_mid_nav);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.errPic = R.drawable.vc_default_image_16_9;
        // The URL is handed to the loader as it is, with no null or empty check in this adapter.
        builder.imgUrl = item.getBgImg();
        builder.into(imageView);
    }
}
