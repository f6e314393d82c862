/*
 * Lists leave-message beans in a single row style. Type 0 maps to the leave-message layout and
 * holder, getItemType always returns it, and each row's key is the bean's id.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.LeaveMessageHolder;

public class LeaveMessageAdapter extends MultiItemRecyclerAdapter<LeaveMessageBean, XYBaseViewHolder> {
    public LeaveMessageAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_leave_message, LeaveMessageHolder.class);
    }

    @Override
    public final int getItemType(LeaveMessageBean leaveMessageBean) {
        return 0;
    }

    @Override
    public final String getItemKey(LeaveMessageBean leaveMessageBean) {
        // The id is returned unchanged, so a bean with a null id gets a null key.
        return leaveMessageBean.getId();
    }
}
