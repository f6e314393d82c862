/*
 * Binds channel beans to the slide item layout through BaseQuickAdapter. For each row, convert
 * loads the channel's icon as a rounded image into iv_image, with the 1:1 default drawable, and
 * writes the channel's name into tv_title.
 */
package com.dravator.basic.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.me.R;

public class AqSlideAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public AqSlideAdapter() {
        // Only one layout id is given to super, so every row is inflated from the slide item
        // layout.
        super(R.layout.item_aq_slide);
    }

    @Override
    public final void convert(XYBaseViewHolder helper, ChannelBean item) {
        ImageView imageImg = helper.getView(R.id.iv_image);
        ImageLoaderUtils.displayRoundImage(1, imageImg.getContext(), imageImg, item.getIcon(), 0, R.drawable.vc_default_image_1_1);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
    }
}
