/*
 * Shows search history strings with one row type, 0, using serach_history_item and
 * PaiSearchItemHolder.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiSearchItemHolder;

public class PaiSearchHistoryAdapter extends MultiItemRecyclerAdapter<String, XYBaseViewHolder> {
    public PaiSearchHistoryAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.serach_history_item, PaiSearchItemHolder.class);
    }

    @Override
    public final int getItemType(String item) {
        return 0;
    }

    @Override
    public final String getItemKey(String item) {
        // Every item's key is null, so a row's text does not serve as its key.
        return null;
    }
}
