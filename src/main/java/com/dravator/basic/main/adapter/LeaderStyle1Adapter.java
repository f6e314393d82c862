/*
 * Binds every LeaderBean with one layout and LeaderStyle1ItemHolder, because getItemType returns 1
 * for all items and 1 is the only type registered.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle1ItemHolder;

public class LeaderStyle1Adapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {


    public LeaderStyle1Adapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_leader_style1, LeaderStyle1ItemHolder.class);
    }

    @Override
    public int getItemType(@NonNull LeaderBean leaderBean) {
        return 1;
    }

    @Override
    public String getItemKey(LeaderBean leaderBean) {
        // Returns null for every item, so this adapter supplies no per-item key to
        // MultiItemRecyclerAdapter.
        return null;
    }
}
