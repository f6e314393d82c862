/*
 * Shows the first leader of the current data with the large layout and holder (type 0) and every
 * later leader with the smaller one (type 1). The choice is made on each call by looking the item
 * up in the data list.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle3ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle3MaxItemHolder;

/**
 * 领导 样式3 adapter
 */

public class LeaderStyle3Adapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {

    public LeaderStyle3Adapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_max_leader_style3, LeaderStyle3MaxItemHolder.class);
        addItemType(1, R.layout.item_other_leader_style3, LeaderStyle3ItemHolder.class);
    }

    @Override
    public int getItemType(@NonNull LeaderBean leaderBean) {
        // An item not found in the list gives -1 and so falls to type 1.
        if (getData().indexOf(leaderBean) == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public String getItemKey(LeaderBean leaderBean) {
        return null;
    }
}
