/*
 * Shows collected news items with the collection layout. Each row shows the title and publish
 * time.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CollectBean;
import com.dravator.basic.me.R;

public class CollectionListAdapter extends BaseRecyclerAdapter<CollectBean, XYBaseViewHolder> {

    public CollectionListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public final int resolveItemViewType(int viewType) {
        return 0;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_collection;
    }

    @Override
    public final void convertItem(XYBaseViewHolder holder, CollectBean collect, int position) {
        holder.setText(R.id.tv_content, collect.getTitle());
        holder.setText(R.id.tv_date, collect.getPublishTime());
        // iv_del is hidden on every bind, including rebinds of recycled rows, so the layout's
        // delete icon never appears in this list.
        holder.setVisibility(R.id.iv_del, View.GONE);
    }

}
