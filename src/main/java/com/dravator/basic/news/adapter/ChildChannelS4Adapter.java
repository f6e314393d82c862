/*
 * Binds each ChannelBean to an item_child_channel_s4 cell, loading its thumb as a rounded image
 * into iv_img and putting its name in iv_name.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

/**
 * 布局：item_child_channel_s4
 * 描述：一个图片文字的列子
 */
public class ChildChannelS4Adapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {


    public ChildChannelS4Adapter() {
        // Each row is inflated from item_child_channel_s4, which has to contain the iv_img and
        // iv_name views used in convert.
        super(R.layout.item_child_channel_s4);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelBean item) {
        //绑定图片文字数据
        ImageView imageView = holder.getView(R.id.iv_img);
        ImageLoaderUtils.displayRoundedImg(3, getContext(), imageView, item.getThumb());
        holder.setText(R.id.iv_name, item.getName());
    }

}
