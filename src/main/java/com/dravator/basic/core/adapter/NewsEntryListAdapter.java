/*
 * Entry list adapter with a single row type that binds CloudEntryDetailResult items through
 * NewsEntryListHolder.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsEntryListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class NewsEntryListAdapter extends MultiItemRecyclerAdapter<CloudEntryDetailResult, XYBaseViewHolder> {
    public NewsEntryListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.news_item_entry, NewsEntryListHolder.class);
    }

    @Override
    public final int getItemType(CloudEntryDetailResult item) {
        return 1;
    }

    @Override
    public final String getItemKey(CloudEntryDetailResult item) {
        // The entry code keys the cached binder, so entries with equal codes share one binder
        // instance.
        return item.getEntryCode();
    }
}
