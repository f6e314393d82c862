/*
 * Shows SubscribeBean entries in a single-type recycler list. Each row is bound through
 * FollowMoreItemHolder with the item_subs_more layout and keyed by the bean's id.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.FollowMoreItemHolder;

public class SubscribeListAdapter extends MultiItemRecyclerAdapter<SubscribeBean, XYBaseViewHolder> {


    public SubscribeListAdapter(Context context, int subscribeType) {
        super(context);
        addItemType(1, R.layout.item_subs_more, FollowMoreItemHolder.class);


    }

    @Override
    public final String getItemKey(SubscribeBean item) {
        return item.getId();
    }


    @Override
    public final int getItemType(SubscribeBean bean) {
        // Every bean maps to type 1, the only type the constructor registers.
        return 1;
    }
}
