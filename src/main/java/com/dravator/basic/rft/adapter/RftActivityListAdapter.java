/*
 * Lists RftActivityListResult items with a single view type, 1, which inflates item_pop_activity
 * and binds it with RftActivityHolder.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftActivityHolder;

public class RftActivityListAdapter extends MultiItemRecyclerAdapter<RftActivityListResult, XYBaseViewHolder> {
    public RftActivityListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_pop_activity, RftActivityHolder.class);
    }

    @Override
    public int getItemType(RftActivityListResult rftActivityListResult) {
        return 1;
    }

    @Override
    public String getItemKey(RftActivityListResult rftActivityListResult) {
        // Every item gets a null key, so this adapter gives MultiItemRecyclerAdapter no per-item
        // identity.
        return null;
    }
}
