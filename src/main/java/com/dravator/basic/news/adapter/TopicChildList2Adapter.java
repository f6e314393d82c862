/*
 * Shows each string as the tv_name text of an item_topic_child_channel_2_flow row, which
 * BaseQuickAdapter inflates for every item.
 */
package com.dravator.basic.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.news.R;

public class TopicChildList2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicChildList2Adapter() {
        super(R.layout.item_topic_child_channel_2_flow);
    }


    @Override
    public final void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
