/*
 * Registers a single item type, 1, with the item_leader_style_nthh layout and
 * LeaderStyleNthhItemHolder, and getItemType returns 1 for every LeaderBean, so all rows share
 * that look.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyleNthhItemHolder;

public class LeaderStyleNthhAdapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {


    public LeaderStyleNthhAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_leader_style_nthh, LeaderStyleNthhItemHolder.class);
    }

    @Override
    public int getItemType(@NonNull LeaderBean leaderBean) {
        return 1;
    }

    @Override
    public String getItemKey(LeaderBean leaderBean) {
        // A null key means this adapter gives items no per-item key.
        return null;
    }
}
