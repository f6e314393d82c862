/*
 * Binds each channel to a substation list row. The name goes into the text view, and the thumbnail
 * is loaded through the ImageLoader builder with the square default image as placeholder.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

public class SubstationListAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public SubstationListAdapter() {
        super(R.layout.list_item_substation);
    }

    @Override
    public final void convert(BaseViewHolder helper, ChannelBean bean) {
        helper.<TextView>getView(R.id.tv_name).setText(bean.getName());
        ImageView ImageView = helper.getView(R.id.iv_img);
        // A new builder is made on every bind to carry the URL and placeholder. into() starts the
        // load for this row's image view.
        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.placeholderResId = R.drawable.vc_default_image_1_1;
        builder.url = bean.getThumb();
        builder.into(ImageView);
    }
}
