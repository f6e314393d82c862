/*
 * Lists leaders in two looks: the first item of the current data uses the large layout and holder
 * (type 0), and the rest use the smaller one (type 1). When the style value passed in marks the
 * top leader as absent, every item gets type 1 instead.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle2ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle2MaxItemHolder;

/**
 * 领导 样式2 adapter
 */

public class LeaderStyle2Adapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {

    public final int style;

    public LeaderStyle2Adapter(Context context, int style) {
        super(context);
        this.style = style;
        addItemType(0, R.layout.item_max_leader_style2, LeaderStyle2MaxItemHolder.class);
        addItemType(1, R.layout.item_other_leader_style2, LeaderStyle2ItemHolder.class);
    }

    @Override
    public int getItemType(@NonNull LeaderBean leaderBean) {
        if (ConfigUtils.isAbsentTopLeader(style)) {
            return 1;
        }
        // indexOf compares with equals and scans from the start on each call, so an item equal to
        // the first one also gets type 0.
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
