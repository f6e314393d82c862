/*
 * Forwards an item click to the listener registered on a CloudRctAdapter, using the stored
 * holder's view and the bean's current position instead of the values the caller passes in.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

public final class CloudRctItemClickListener implements OnItemClickListener {

    public final CloudRctAdapter adapter;
    public final XYBaseViewHolder holder;
    public final CloudRctBean bean;

    public CloudRctItemClickListener(CloudRctAdapter adapter, XYBaseViewHolder holder, CloudRctBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CloudRctAdapter quickAdapter = this.adapter;
        if (quickAdapter.getOnItemClickListener() != null) {
            // The position is looked up from the bean at click time, not fixed when the row was
            // bound, so it follows the item if rows move. Nothing happens when no listener is
            // registered.
            quickAdapter.getOnItemClickListener().onItemClick(quickAdapter, holder.itemView,
                    quickAdapter.getItemPosition(bean));
        }
    }
}
