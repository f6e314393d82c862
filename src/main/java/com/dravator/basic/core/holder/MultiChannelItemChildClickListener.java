/*
 * Forwards child-view clicks in a BaseQuickAdapter list to a static indicator handler on one of
 * two multi-channel holders. The stored ViewPager2, indicator adapter and Context go along with
 * the clicked adapter, view and position. Mode 0 picks NewsMultiChannel1Holder, and every other
 * value picks NewsMultiChannel2Holder.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelIndicatorAdapter;

/**
 * Forwards an indicator child click to the multi-channel holder selected by {@code mode}.
 */
public final class MultiChannelItemChildClickListener implements OnItemChildClickListener {
    public final int mode;
    /**
     * Passed to the handler in addition to the BaseQuickAdapter that reported the click. The
     * handler therefore receives both, and they need not be the same object.
     */
    public final NewsStyleCardMultiChannelIndicatorAdapter adapter;
    public final Context context;
    public final ViewPager2 pager;

    public MultiChannelItemChildClickListener(ViewPager2 viewPager2, NewsStyleCardMultiChannelIndicatorAdapter newsStyleCardMultiChannelIndicatorAdapter, Context context, int mode) {
        this.mode = mode;
        this.pager = viewPager2;
        this.adapter = newsStyleCardMultiChannelIndicatorAdapter;
        this.context = context;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Both branches pass the same arguments in the same order; only the holder class differs.
        switch (this.mode) {
            case 0:
                NewsStyleCardMultiChannelIndicatorAdapter newsStyleCardMultiChannelIndicatorAdapter = adapter;
                NewsMultiChannel1Holder.onIndicatorChildClick(pager, newsStyleCardMultiChannelIndicatorAdapter, context, baseQuickAdapter, view, position);
                return;
            default:
                NewsStyleCardMultiChannelIndicatorAdapter indicatorAdapter = adapter;
                NewsMultiChannel2Holder.onIndicatorChildClick(pager, indicatorAdapter, context, baseQuickAdapter, view, position);
                return;
        }
    }
}
