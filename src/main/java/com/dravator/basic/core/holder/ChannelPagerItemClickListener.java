/*
 * Forwards BaseQuickAdapter item clicks to a static handler on one of two multi-channel holders.
 * The stored ViewPager2 and Context go along with the clicked adapter, view and position. Mode 0
 * selects NewsMultiChannel1Holder, and any other value selects NewsMultiChannel2Holder.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Forwards an item click to the multi-channel holder selected by {@code mode}.
 */
public final class ChannelPagerItemClickListener implements OnItemClickListener {
    /**
     * Only 0 is told apart, so 1, 2 and negative values all take the second holder's path.
     */
    public final int mode;
    public final ViewPager2 pager;
    public final Context context;

    public ChannelPagerItemClickListener(ViewPager2 viewPager2, Context context, int mode) {
        this.mode = mode;
        this.pager = viewPager2;
        this.context = context;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.mode) {
            case 0:
                NewsMultiChannel1Holder.onChannelItemClick(pager, context, baseQuickAdapter, view, position);
                return;
            default:
                NewsMultiChannel2Holder.onChannelItemClick(pager, context, baseQuickAdapter, view, position);
                return;
        }
    }
}
