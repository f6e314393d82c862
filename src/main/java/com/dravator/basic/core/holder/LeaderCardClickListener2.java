/*
 * Listens to two adapter families at once, BaseRecyclerAdapter items and BaseQuickAdapter items,
 * and forwards both kinds of click to static handlers on LeaderCardHolder together with the holder
 * captured at construction.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

public final class LeaderCardClickListener2 implements BaseRecyclerAdapter.OnItemClickListener, OnItemClickListener {
    public final LeaderCardHolder holder;
    public final int mode;

    public LeaderCardClickListener2(LeaderCardHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void itemClick(int pos, Object obj, View view) {
        // Only this callback reads mode: 0 is a top item, 1 a list item, and any other value a
        // grid item.
        switch (mode) {
            case 0:
                LeaderCardHolder.onTopItemClick(holder, pos, obj, view);
                return;
            case 1:
                LeaderCardHolder.onListItemClick(holder, pos, obj, view);
                return;
            default:
                LeaderCardHolder.onGridItemClick(holder, pos, obj, view);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Mode is not read here, so every instance forwards quick-adapter clicks the same way.
        LeaderCardHolder.onAdapterItemClick(holder, adapter, view, pos);
    }
}
