/*
 * Builds a tab strip over a pager in code and loads the sub-channels of the "code" argument. Each
 * sub-channel becomes a capsule tab and a page made by Channel2FragmentUtils. The load is
 * asynchronous: onViewCreated stores the wanted tab from "second_navigation" in pendingPosition.
 * When the channels arrive, showChannels fills the shared channels list that both the pager
 * adapter and the tab adapter read, then applies the pending tab. setCurrentPosition can be called
 * at any time, and an index it cannot apply yet is kept until the next showChannels.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.Channel2FragmentUtils;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The sub-channels of the channel "code" as capsule tabs over a pager; "second_navigation" is the
 * tab to open (-1 for the first).
 */
@Route(path = "/main/PagingCapsuleFragment")
public class PagingCapsuleFragment extends Fragment {
    public ViewPager viewPager;
    /**
     * Read by position from both adapters, so it is refilled in place rather than replaced.
     */
    public final List<ChannelBean> channels = new ArrayList<>();
    private MagicIndicator magicIndicator;
    /**
     * -1 means no tab is waiting to be opened.
     */
    private int pendingPosition = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        magicIndicator = new MagicIndicator(requireContext());
        // 44 dp converted to pixels and truncated: at density 2.75 that is 121 px.
        int tabHeight = (int) (44 * getResources().getDisplayMetrics().density);
        root.addView(magicIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        viewPager = new ViewPager(requireContext());
        // FragmentStatePagerAdapter places its fragments into the container by view id, so the
        // pager needs one.
        viewPager.setId(View.generateViewId());
        // Zero height with weight 1 lets the pager take all the height below the tabs.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            // Without arguments nothing is loaded, and the pager and tabs stay empty.
            return;
        }
        // The argument value replaces any index set before the view existed.
        pendingPosition = args.getInt("second_navigation", -1);
        ChannelListParams params = new ChannelListParams();
        params.setCode(args.getString("code"));
        ChannelUtil.loadChannelList(requireContext(), params, result -> {
            // The reply may come after the fragment has left its activity, where requireContext in
            // showChannels would throw. A null result or list leaves the current tabs as they are.
            if (!isAdded() || result == null || result.getList() == null) {
                return;
            }
            showChannels(result.getList());
        });
    }

    private void showChannels(List<ChannelBean> list) {
        channels.clear();
        channels.addAll(list);
        // Each load installs a new adapter. With this behavior only the current page reaches the
        // resumed state; the others stop at started.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return Channel2FragmentUtils.createChannelFragment(requireContext(), channels.get(position));
            }

            @Override
            public int getCount() {
                return channels.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(requireContext());
        navigator.setAdapter(new CapsuleTabAdapter(this));
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Example: "second_navigation" 2 with five channels opens the third tab. With only two
        // channels the pager stays on the first tab and 2 remains pending.
        setCurrentPosition(pendingPosition);
    }

    /** Opens tab [index] now, or once the tabs are loaded. */
    public void setCurrentPosition(int index) {
        pendingPosition = index;
        // Before onCreateView the pager is null, so the index is only stored. A -1 is stored as
        // well and never applied.
        if (viewPager != null && index >= 0 && index < channels.size()) {
            // false jumps to the tab without the scroll animation.
            viewPager.setCurrentItem(index, false);
            pendingPosition = -1;
        }
    }

    /** Capsule tabs of PagingCapsuleFragment: one pill per sub-channel; a tap opens its page. */
    public static final class CapsuleTabAdapter extends CommonNavigatorAdapter {
        /**
         * Kept so the count and titles read the fragment's current channels.
         */
        public final PagingCapsuleFragment fragment;

        public CapsuleTabAdapter(PagingCapsuleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            return fragment.channels.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
                @Override
                public void onSelected(int i, int totalCount) {
                    super.onSelected(i, totalCount);
                    // The selected pill is filled red and deselected ones turn light gray, so the
                    // background follows selection.
                    setBackground(capsule(0xFFD32F2F));
                }

                @Override
                public void onDeselected(int i, int totalCount) {
                    super.onDeselected(i, totalCount);
                    setBackground(capsule(0xFFF2F2F2));
                }
            };
            titleView.setText(fragment.channels.get(index).getName());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleView.setNormalColor(Color.DKGRAY);
            titleView.setSelectedColor(Color.WHITE);
            // Gray until the first selection callback arrives.
            titleView.setBackground(capsule(0xFFF2F2F2));
            // The listener receives the tab index and this adapter; the number between them is
            // passed through as it stands.
            titleView.setOnClickListener(new ChildPageSwitchListener(index, 28, this));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn; the pill background alone marks the selected tab.
            return null;
        }

        private static GradientDrawable capsule(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // The large corner radius rounds the ends into a capsule.
            drawable.setCornerRadius(100f);
            return drawable;
        }
    }
}
