/*
 * Shows SubscribeBean items with one row type, 1, laid out by item_media_follow and bound by
 * MediaFollowItemHolder. Each item is keyed by its id.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaFollowItemHolder;

public class MediaFollowListAdapter extends MultiItemRecyclerAdapter<SubscribeBean, XYBaseViewHolder> {
    public MediaFollowListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_media_follow, MediaFollowItemHolder.class);
    }

    @Override
    public final int getItemType(SubscribeBean subscribeBean) {
        return 1;
    }

    @Override
    public final String getItemKey(SubscribeBean subscribeBean) {
        // Two beans with the same id share a key.
        return subscribeBean.getId();
    }
}
