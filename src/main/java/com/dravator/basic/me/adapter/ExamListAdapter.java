/*
 * Shows exam lists in one of four holder styles. Every item takes the type in the public viewType
 * field, so one adapter shows a single style at a time. Types 0 and 1 share the list layout with
 * different holders, 2 uses the score layout and 3 the barrier layout. Keys are always null.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ExamBarrierListHolder;
import com.dravator.basic.me.holder.ExamListHolder;
import com.dravator.basic.me.holder.ExamScoreListHolder;
import com.dravator.basic.me.holder.ExamSpecialListHolder;

public class ExamListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    /**
     * Starts at 0, the plain exam list holder. Set it before data is bound so every row picks the
     * intended holder.
     */
    public int viewType;

    public ExamListAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_examination_list, ExamListHolder.class);
        addItemType(3, R.layout.item_examination_barrier_list, ExamBarrierListHolder.class);
        addItemType(1, R.layout.item_examination_list, ExamSpecialListHolder.class);
        addItemType(2, R.layout.item_examination_score_list, ExamScoreListHolder.class);
    }

    @Override
    public final int getItemType(T item) {
        return viewType;
    }

    @Override
    public final String getItemKey(T item) {
        return null;
    }
}
