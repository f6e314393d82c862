package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.adapter.LeaveMessageAdapter;

/**
 * Row of a message the user left (item_leave_message). The message bean names no field to show
 * besides its id, so the row binds nothing.
 */
public class LeaveMessageHolder extends RecyclerViewHolder<LeaveMessageAdapter, XYBaseViewHolder, LeaveMessageBean> {

    public LeaveMessageHolder(LeaveMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaveMessageBean bean, int position) {
    }
}
