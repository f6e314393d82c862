package com.dravator.basic.core.adapter;

import android.content.Context;

/** Activity child-channel pager named only by the click hub: its taps open channels in this context. */
public class ChildChannelPagerDgActivityAdapter {
    public final Context context;

    public ChildChannelPagerDgActivityAdapter(Context context) {
        this.context = context;
    }
}
