package com.dravator.basic.main.fragment;

import com.dravator.basic.main.widget.ChannelTitleView;

/** A tap on the selected channel tab offers the home-screen shortcut for that channel. */
public final class MainFragment$7$2 implements ChannelTitleView.OnInterceptClickListener {
    public final MainFragment$7 adapter;
    public final int pagerIndex;

    public MainFragment$7$2(MainFragment$7 adapter, int pagerIndex) {
        this.adapter = adapter;
        this.pagerIndex = pagerIndex;
    }

    @Override
    public void onInterceptClick() {
        MainFragment fragment = adapter.fragment;
        // The tab can outlive a channel reload, so the index is checked against the current list.
        if (fragment.viewPager == null || fragment.channelDataList == null || pagerIndex < 0
                || pagerIndex >= fragment.channelDataList.size()) {
            return;
        }
        if (fragment.viewPager.getCurrentItem() == pagerIndex) {
            fragment.createShortcut(fragment.channelDataList.get(pagerIndex));
        }
    }
}
