/*
 * Binds ChannelBean items into rft_choice_channel_item rows, loading each channel's thumbnail into
 * the image view and its name into the title text.
 */
package com.dravator.basic.rft.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.rft.R;

public class RftWLCBChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {
    public RftWLCBChannelAdapter() {
        super(R.layout.rft_choice_channel_item);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        helper.setImgView(R.id.iv_img,item.getThumb());
        helper.setText(R.id.tv_name,item.getName());
    }
}
