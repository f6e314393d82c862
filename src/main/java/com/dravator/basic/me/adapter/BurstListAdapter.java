/*
 * Shows burst beans and shot items in one list. A burst bean always uses type 1, and every other
 * item uses the public viewType field. Keys are the id of a burst or shot bean, and null for any
 * other item.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.BurstListHolder;
import com.dravator.basic.me.shot.MyShotHolder;
import com.dravator.basic.me.shot.ShotListHolder;

public class BurstListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public String tag;
    /**
     * Starts at 0. Set it to 2 (my-shot holder) or 3 (shot video holder) before non-burst items
     * are bound, so getItemType returns a type registered here.
     */
    public int viewType;

    public BurstListAdapter(Context context) {
        super(context);
        // Types 1 and 2 share the burst layout but bind through different holders.
        addItemType(1, R.layout.item_burst_bean, BurstListHolder.class);
        addItemType(2, R.layout.item_burst_bean, MyShotHolder.class);
        addItemType(3, R.layout.item_shot_video, ShotListHolder.class);


    }

    @Override
    public final int getItemType(T t) {
        if (t instanceof  BurstBean) {
            return 1;
        }
        return viewType;
    }

    @Override
    public final String getItemKey(T t) {
        if (t instanceof BurstBean) {
            return ((BurstBean)t).getId();
        }
        if (t instanceof ShotBean) {
            return ((ShotBean)t).getId();
        }
        return null;
    }
}
