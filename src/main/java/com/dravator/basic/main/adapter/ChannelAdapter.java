/*
 * Recycler adapter for ChannelBean entries that registers a single item type, 0, bound to the
 * news_item_channel layout and ChannelItemHolder. getItemType returns 0 for every channel, so all
 * rows use that layout, and getItemKey returns null for every item.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ChannelItemHolder;

public class ChannelAdapter extends MultiItemRecyclerAdapter<ChannelBean, XYBaseViewHolder> {


    public ChannelAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.news_item_channel, ChannelItemHolder.class);
    }


    @Override
    public final int getItemType(ChannelBean channelBean) {
        return 0;
    }

    @Override
    public final String getItemKey(ChannelBean itemData) {
        return null;
    }

}
