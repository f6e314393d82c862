/*
 * Shows each channel in the mid navigation row as one rounded thumbnail image, using the
 * item_zzgy_ask_politics_mid_nav layout.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

public class ZZGYAskPoliticsMidNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {
    public ZZGYAskPoliticsMidNavAdapter() {
        super(R.layout.item_zzgy_ask_politics_mid_nav);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolderKt baseViewHolder, ChannelBean channelBean) {
        ChannelBean channelBean2 = channelBean;
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        // Only the thumb is bound. The same 1:1 default drawable is passed for both placeholder
        // arguments, and the image view is looked up on every convert call.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(1, getContext(), imageView, channelBean2.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
