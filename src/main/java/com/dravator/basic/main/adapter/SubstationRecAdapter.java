/*
 * Shows recommended substations as tiles with a thumbnail and a title, both taken from the channel
 * bean.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

public class SubstationRecAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public SubstationRecAdapter() {
        super(R.layout.list_item_recommend_substation);
    }

    @Override
    public final void convert(BaseViewHolder helper, ChannelBean bean) {
        ImageView ImageView = helper.getView(R.id.ivItemIcon);
        // Each bind builds its own loader request in order: placeholder first, then the thumbnail
        // URL, then into() on this row's icon view.
        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.placeholderResId = R.drawable.vc_default_image_1_1;
        builder.url = bean.getThumb();
        builder.into(ImageView);
        helper.setText(R.id.tvItemTitle, bean.getName());
    }

}
