/*
 * Shows leader channels as tabs over a ViewPager. getInstance copies the given list into the
 * fragment, and setFirstLevel chooses the tab style. initWidget builds the pager adapter and a
 * CommonNavigator adapter from the same list, then binds the indicator to the pager.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderNavigatorAdapter;
import com.dravator.basic.main.adapter.LeaderNavigatorChildChannelAdapter;
import com.dravator.basic.main.adapter.LeaderParentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of leader channels over a pager; a channel with children nests another one of these.
 */
public class LeaderParentFragment extends BaseFragment {
    public ViewPager viewPager;
    /**
     * Filled only by getInstance. The copy means later changes to the caller's list do not reach
     * the tabs.
     */
    private final List<LeaderChannelBean> channelList = new ArrayList<>();
    /**
     * Defaults to false, so setFirstLevel(true) must be called before initWidget to get the
     * first-level tab style.
     */
    private boolean firstLevel;

    public static LeaderParentFragment getInstance(List<LeaderChannelBean> list) {
        LeaderParentFragment fragment = new LeaderParentFragment();
        fragment.channelList.addAll(list);
        return fragment;
    }

    /** The first level uses the main tab style, nested levels the sub-channel style. */
    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_parent;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        viewPager = rootView.findViewById(R.id.viewPager);
        // Pages and tabs are built from the same list, so tab i stands for page i.
        viewPager.setAdapter(new LeaderParentAdapter(getChildFragmentManager(), channelList));
        MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
        CommonNavigator navigator = new CommonNavigator(context);
        if (firstLevel) {
            navigator.setAdapter(new LeaderNavigatorAdapter(viewPager, channelList));
        } else {
            navigator.setAdapter(new LeaderNavigatorChildChannelAdapter(viewPager, channelList));
        }
        magicIndicator.setNavigator(navigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
