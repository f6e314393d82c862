/*
 * Shows NewsItemBean entries in a single-type recycler list. Each row is bound through
 * SubscribeItemHolder with the item_subs_more layout and keyed by the item's id.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.SubscribeItemHolder;

public class SubscribesAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public String subscribeKey;

    public SubscribesAdapter(Context context, int subscribeType) {
        super(context);
        addItemType(1, R.layout.item_subs_more, SubscribeItemHolder.class);
    }


    @Override
    public final String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    public final int getItemType(NewsItemBean bean) {
        // Every item maps to type 1, the only type the constructor registers.
        return 1;
    }
}
