/*
 * Binds ChannelBean items into a fixed substation channel row. The channel name goes into the
 * title, and the thumbnail is loaded into the image through the SDK ImageLoader builder, with a
 * square default image as placeholder.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

public class SubstationChannelListAdapter extends BaseQuickAdapter {


    public SubstationChannelListAdapter() {
        super(R.layout.list_item_channel_substation);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast is unchecked, so any list entry that is not a ChannelBean fails here with a
        // ClassCastException.
        ChannelBean channelBean = (ChannelBean) obj;
        TextView textView = baseViewHolder.getView(R.id.tv_title);
        ImageView imageView = baseViewHolder.getView(R.id.iv_img);
        textView.setText(channelBean.getName());

        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        // The placeholder and url fields must be set on the builder before into() is called with
        // the target view.
        builder.placeHolderResId = R.drawable.vc_default_image_1_1;
        builder.url = channelBean.getThumb();
        builder.into(imageView);

    }
}
