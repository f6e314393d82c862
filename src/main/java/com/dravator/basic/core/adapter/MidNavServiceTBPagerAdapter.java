package com.dravator.basic.core.adapter;

import android.content.Context;

/** Middle-navigation service pager named only by the click hub: its taps open news in this context. */
public class MidNavServiceTBPagerAdapter {
    public final Context context;

    public MidNavServiceTBPagerAdapter(Context context) {
        this.context = context;
    }
}
