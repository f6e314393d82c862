/*
 * Click listener that moves the LiveActivity view pager to the page index fixed at construction.
 * It reaches the pager through the activity field of its LiveActivity$7 parent.
 */
package com.dravator.basic.news.live;

import android.view.View;

public final class PageSwitchClickListener implements View.OnClickListener {
    public final int index;
    public final LiveActivity$7 parent;

    public PageSwitchClickListener(LiveActivity$7 liveActivity7, int i) {
        this.index = i;
        this.parent = liveActivity7;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.parent.activity.viewPager.setCurrentItem(this.index);
    }
}
