/*
 * A multi-type recycler adapter for activity popups. Both view types use the same layout but bind
 * through different holders. The public itemType field controls the view type for every item in
 * the list. It also decides how each item is cast to get its activity id as the key.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    /**
     * Must be set to 1 or 2 to match the list's item class before binding. Any item of the other
     * class fails the cast.
     */
    public int itemType;

    public ActivityListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_pop_activity, ActivityHolder.class);
        addItemType(2, R.layout.item_pop_activity, ActivityRftHolder.class);
    }

    @Override
    public int getItemType(T item) {
        return itemType;
    }

    @Override
    public String getItemKey(T item) {
        // Type 1 treats items as LiveActivityListResult and type 2 as RftActivityListResult. Any
        // other value, including the default 0, gives a null key.
        switch (itemType) {
            case 1:
                LiveActivityListResult liveActivityListResult = (LiveActivityListResult) item;
                return liveActivityListResult.getActivityId();
            case 2:
                RftActivityListResult rftActivityListResult = (RftActivityListResult) item;
                return rftActivityListResult.getActivityId();
            default:
                return null;
        }
    }
}
