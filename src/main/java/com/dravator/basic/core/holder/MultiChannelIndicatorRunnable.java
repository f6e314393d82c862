/*
 * Runnable that refreshes a multi-channel indicator by calling the static updateIndicator of one
 * of two holder classes with the stored ViewPager2 and indicator adapter.
 */
package com.dravator.basic.core.holder;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.adapter.NewsStyleCardMultiChannelIndicatorAdapter;

public final class MultiChannelIndicatorRunnable implements Runnable {
    // selects which holder's update runs
    public final int kind;
    public final ViewPager2 pager;
    public final NewsStyleCardMultiChannelIndicatorAdapter adapter;

    @Override
    public final void run() {
        // Kind 0 uses NewsMultiChannel1Holder's version and any other value
        // NewsMultiChannel2Holder's, so one task type serves both layouts.
        switch (this.kind) {
            case 0:
                NewsMultiChannel1Holder.updateIndicator(this.pager, this.adapter);
                return;
            default:
                NewsMultiChannel2Holder.updateIndicator(this.pager, this.adapter);
                return;
        }
    }

    public MultiChannelIndicatorRunnable(ViewPager2 viewPager2, NewsStyleCardMultiChannelIndicatorAdapter newsStyleCardMultiChannelIndicatorAdapter, int i) {
        this.kind = i;
        this.pager = viewPager2;
        this.adapter = newsStyleCardMultiChannelIndicatorAdapter;
    }
}
