package com.dravator.basic.main.fragment;

import com.dravator.basic.main.widget.ChannelTitleView;

/** A tap on the selected channel tab offers the home-screen shortcut for that channel. */
public final class MainFragmentChannelTabShortcutListener implements ChannelTitleView.OnInterceptClickListener {
    public final MainFragmentChannelTabAdapter adapter;
    public final int pagerIndex;

    public MainFragmentChannelTabShortcutListener(MainFragmentChannelTabAdapter adapter, int pagerIndex) {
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
