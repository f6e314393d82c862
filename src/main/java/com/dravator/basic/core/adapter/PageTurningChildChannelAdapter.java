/*
 * Binds channel entries into a layout given by the caller, showing each channel's thumbnail and
 * name. Views are fetched with getViewOrNull and filled only when present, so a layout without a
 * logo or without a name view still binds.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

public class PageTurningChildChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public PageTurningChildChannelAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder holder, ChannelBean item) {
        TextView tv_channel_name = ((TextView) holder.getViewOrNull( R.id.tv_channel_name));
        ImageView iv_channel_logo = ((ImageView) holder.getViewOrNull( R.id.iv_channel_logo));
        if (iv_channel_logo!=null) {
            SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
            // The placeholder and the thumbnail URL are set on the builder before into() is called
            // with the target view.
            builder.placeholderResId = R.drawable.vc_default_image_1_1;
            builder.url = item.getThumb();
            builder.into(iv_channel_logo);
        }
        if (tv_channel_name!=null) {
            tv_channel_name.setText(item.getName());
        }
    }
}
