package com.dravator.basic.core.adapter;

import android.content.Context;

/** Child-channel pager named only by the click hub: its taps open channels in this context. */
public class ChildChannelPagerAdapter {
    public final Context context;

    public ChildChannelPagerAdapter(Context context) {
        this.context = context;
    }
}
