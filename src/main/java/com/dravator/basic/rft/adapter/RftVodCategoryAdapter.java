/*
 * Lists VodCategoryListResult entries through the shared multi-item adapter. Every item maps to
 * view type 1, which is registered with the item_vod_category layout and bound by
 * RftVodCategoryHolder.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodCategoryListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftVodCategoryHolder;

public class RftVodCategoryAdapter extends MultiItemRecyclerAdapter<VodCategoryListResult, XYBaseViewHolder> {

    public int layoutType;

    public RftVodCategoryAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_vod_category, RftVodCategoryHolder.class);
    }


    @Override
    public final int getItemType(VodCategoryListResult vodCategoryListResult) {
        return 1;
    }

    @Override
    public final String getItemKey(VodCategoryListResult vodCategoryListResult) {
        // No item has an identity key here, unlike RftVodListAdapter, which keys its items by id.
        return null;
    }

}
