/*
 * Binds a channel item for ChannelAdapter by writing the bean's name into the tv_name text view;
 * nothing else in the row is set here.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ChannelAdapter;

public class ChannelItemHolder extends RecyclerViewHolder<ChannelAdapter, XYBaseViewHolder, ChannelBean> {

    public ChannelItemHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelBean mData, int position) {
        holder.setText(R.id.tv_name, mData.getName());
    }
}
