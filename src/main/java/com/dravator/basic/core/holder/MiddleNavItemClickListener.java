/*
 * Item-click listener for a BaseQuickAdapter list that forwards each click, together with the
 * navigation adapter and holder captured at creation, to the static onServiceItemClick of one of
 * two middle-navigation holder classes.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.EerDuoSiMiddleNavigationAdapter;

public final class MiddleNavItemClickListener implements OnItemClickListener {
    // selects which holder handles the click
    public final int kind;
    public final EerDuoSiMiddleNavigationAdapter adapter;
    public final XYBaseViewHolder holder;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind 0 routes to MiddleNavMiniProgramServiceHolder; every other value, not just 1,
        // routes to MiddleNavServiceHolder.
        switch (this.kind) {
            case 0:
                MiddleNavMiniProgramServiceHolder.onServiceItemClick(this.adapter, this.holder, baseQuickAdapter, view, i);
                return;
            default:
                MiddleNavServiceHolder.onServiceItemClick(this.adapter, this.holder, baseQuickAdapter, view, i);
                return;
        }
    }

    public MiddleNavItemClickListener(EerDuoSiMiddleNavigationAdapter eerDuoSiMiddleNavigationAdapter, XYBaseViewHolder xYBaseViewHolder, int i) {
        this.kind = i;
        this.adapter = eerDuoSiMiddleNavigationAdapter;
        this.holder = xYBaseViewHolder;
    }
}
