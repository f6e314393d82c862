/*
 * Holds a kind and two untyped arguments, and when run, casts the arguments and passes them to a
 * static helper on one of three fragments.
 */
package com.dravator.basic.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 按 kind 分派到不同 Fragment 的任务。
 */
public final class FragmentActionRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The kind decides how first and second are cast in run. For 0, first must be a
     * CommonNavigator and second the fragment; for 1 and any other value, the fragment comes
     * first. A mismatched pair fails with ClassCastException only when run executes, not here.
     */
    public FragmentActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                GnhQuXianFragment.syncNavigatorToPage((CommonNavigator) first, (GnhQuXianFragment) second);
                break;
            case 1:
                LeaderListStyle4Fragment.onChannelHeaderData(
                        (LeaderListStyle4Fragment) first, (ChannelHeaderData) second);
                break;
            default:
                LiveExplorationShopFragment.bindRecycler(
                        (LiveExplorationShopFragment) first, (RecyclerView) second);
                break;
        }
    }
}
