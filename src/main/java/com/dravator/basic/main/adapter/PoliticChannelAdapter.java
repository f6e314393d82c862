/*
 * Shows each ChannelBean as a row with its thumbnail image and its name, using the
 * item_politic_channel layout and the list given to the constructor.
 */
package com.dravator.basic.main.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class PoliticChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public PoliticChannelAdapter(List<ChannelBean> datas) {
        super(R.layout.item_politic_channel, datas);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder helper, ChannelBean data) {
        TextView ll_politic = helper.getView(R.id.tv_name);
        // The image comes from the bean's thumb value through the holder's setImgView helper, and
        // the name goes into tv_name.
        helper.setImgView(com.dravator.basic.main.R.id.iv_img, data.getThumb());
        ll_politic.setText(data.getName());
    }
}
