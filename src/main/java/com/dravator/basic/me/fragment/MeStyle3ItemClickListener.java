/*
 * Routes item clicks from a quick adapter to one of four static handlers on MeStyle3Fragment,
 * picked by the integer fixed at construction, and passes each handler both the stored channel
 * adapter and the adapter that reported the click.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.me.adapter.MeJXXWItemChannelAdapter;

public final class MeStyle3ItemClickListener implements OnItemClickListener {

    public MeStyle3ItemClickListener(
            MeJXXWItemChannelAdapter adapter,
            MeStyle3Fragment meStyle3Fragment,
            int dailyTaskItemAdapter) {
        this.kind = dailyTaskItemAdapter;
        this.adapter = adapter;
        this.fragment = meStyle3Fragment;
    }

    public final MeJXXWItemChannelAdapter adapter;
    public final MeStyle3Fragment fragment;
    /**
     * 0 selects the service handler, 1 the header handler, 2 the daily-task handler, and any other
     * value, negatives included, falls to the common handler.
     */
    public final int kind;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        switch (kind) {
            case 0:
                // this.adapter is the stored channel adapter, while adapter is the one that
                // reported the click.
                MeStyle3Fragment.onServiceItemClick(this.adapter, fragment, adapter, view, i);
                return;
            case 1:
                MeStyle3Fragment.onHeaderItemClick(this.adapter, fragment, adapter, view, i);
                return;
            case 2:
                MeStyle3Fragment.onDailyTaskItemClick(this.adapter, fragment, adapter, view, i);
                return;
            default:
                MeStyle3Fragment.onCommonItemClick(this.adapter, fragment, adapter, view, i);
        }
    }
}
