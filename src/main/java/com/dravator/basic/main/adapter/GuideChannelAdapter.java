/*
 * Shows each channel as a single rounded thumbnail, loaded through ImageLoaderUtils. The default
 * square image is used as both placeholder drawables.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

public class GuideChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public GuideChannelAdapter() {
        super(R.layout.item_guide_channel);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ChannelBean item) {
        XYBaseViewHolder helper = holder;
        // The same drawable is passed for both placeholder arguments, so loading and fallback look
        // the same.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, helper.getContext(),
            helper.getImageView(R.id.iv_img), item.getThumb(), R.drawable.vc_default_image_1_1,
            R.drawable.vc_default_image_1_1);
    }
}
