/*
 * Mixes two row kinds in one list. IntegralDetailResponse items use type 0 with the detail holder,
 * and IntegralTaskBean items use type 1 with the task holder. Every key is the empty string.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.IntegralHolder;
import com.dravator.basic.me.holder.IntegralTaskHolder;

public class IntegralAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public IntegralAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_integral_detail, IntegralHolder.class);
        addItemType(1, R.layout.item_integral_task, IntegralTaskHolder.class);
    }

    @Override
    public final int getItemType(T t) {
        if (t instanceof IntegralDetailResponse) {
            return 0;
        }
        if (t instanceof IntegralTaskBean) {
            return 1;
        }
        // Any other item class falls back to type 0, the detail holder.
        return 0;
    }

    @Override
    public final String getItemKey(T t) {
        return "";
    }

}
