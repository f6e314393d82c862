/*
 * Shows a channel's sub-channels as tabs over a ViewPager of their pages. initData binds the
 * views, creates the presenter and the pager adapter, and sets up the tab bar, whose adapter reads
 * channelList. The first lazy resume with no pages calls requestChannelList. That uses the
 * channel's own sub-channels, or asks the presenter for them by channel id. Both paths end in
 * loadTopChannelList, which rebuilds channelList and fragmentList together so tab i and page i
 * stay aligned. The empty layout shows loading, no data or network error, and currentPosition
 * holds a requested page until enough pages exist.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.Channel2FragmentUtils;
import com.dravator.basic.core.utils.ViewPagerBindHelper;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.main.ChildChannelPresenter;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel whose sub-channels are tabs over a pager of their pages. The sub-channels come with
 * the channel, or are requested by the channel's id when it brings none.
 */
@Route(path = "/main/fragment/ChildChannelFragment")
public class ChildChannelFragment extends BasePresenterFragment<ChildChannelPresenter> implements ChildChannelWrapper.View {

    /**
     * The channel whose sub-channels are shown; when it is null, requestChannelList shows the
     * no-data state.
     */
    public ChannelBean mChannel;

    public LinearLayout llContent;
    public ViewGroup flMagicIndicatorContainer;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public EmptyLayout emptyLayout;
    public CommonNavigator commonNavigator;
    public NewsFragmentStateAdapter viewPagerAdapter;

    /**
     * Pages in the same order as channelList; while this list is empty, every lazy resume issues a
     * request.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    protected List<ChannelBean> channelList = new ArrayList<>();
    /**
     * The page asked for through setCurrentPosition, applied once it falls inside the page count.
     * For example, 3 with only two pages loaded is kept but not applied.
     */
    private int currentPosition;

    @Override
    public int layoutRes() {
        return R.layout.fragment_child_channel;
    }

    public void bindView(View root) {
        llContent = root.findViewById(R.id.ll_content);
        flMagicIndicatorContainer = root.findViewById(R.id.fl_magic_indicator_container);
        magicIndicator = root.findViewById(R.id.magic_indicator);
        viewPager = root.findViewById(R.id.view_pager);
        emptyLayout = root.findViewById(R.id.empty_layout);
    }

    @Override
    public void initData() {
        // bindView must run before the adapter and indicator setup below, because both use the
        // bound views.
        ARouter.getInstance().inject(this);
        bindView(rootView);
        presenter = new ChildChannelPresenter(context, this);
        viewPagerAdapter = new NewsFragmentStateAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        emptyLayout.setOnLayoutClickListener(new FragmentClickDispatcher(2, this));
        initMagicIndicator();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Only resumes that find no pages load; later resumes keep the current pages.
        if (fragmentList.isEmpty()) {
            requestChannelList();
        }
    }

    public void initMagicIndicator() {
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MainChannelTitleView titleView = new MainChannelTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                // Titles read channelList when each view is built, so a reload needs
                // notifyDataSetChanged to show the new names.
                titleView.setText(channelList.get(index).getName());
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(AppThemeInstance.getInstance().getAppThemeColor());
                // A title tap jumps straight to its page without the scroll animation.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; the normal and selected colours of the
                // titles mark the selection.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerBindHelper.bindViewPager(magicIndicator, viewPager);
    }

    public void requestChannelList() {
        if (mChannel == null) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        List<ChannelBean> subChannels = mChannel.getSubChannelList();
        // Sub-channels that come with the channel are shown without a network request. A null or
        // empty list falls through to the request by id.
        if (subChannels != null && !subChannels.isEmpty()) {
            loadTopChannelList(subChannels);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.loadChannelList(new ChannelListParams(mChannel.getId()));
    }

    @Override
    public void handleChannelListByCode(ChannelListResult data) {
        // A null result, a null list and an empty list all end in the no-data state rather than an
        // empty pager.
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        loadTopChannelList(data.getList());
    }

    public void loadTopChannelList(List<ChannelBean> data) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A copy is taken, so later changes to the caller's list do not change the tabs.
        channelList = new ArrayList<>(data);
        // The old pages are dropped before new ones are created, keeping exactly one page per
        // channel.
        fragmentList.clear();
        for (ChannelBean channel : channelList) {
            fragmentList.add(Channel2FragmentUtils.createChannelFragment(context, channel));
        }
        viewPagerAdapter.replaceFragments(fragmentList);
        commonNavigator.notifyDataSetChanged();
        // The remembered position is applied only when it is a valid page. For example, position 2
        // with three channels selects the third tab.
        if (currentPosition < fragmentList.size()) {
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

    /** Shows the sub-channel at position, now or once the sub-channels have loaded. */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        // viewPager is null before initData runs, and the pages may not be loaded yet. In either
        // case the position is only stored, and loadTopChannelList applies it later.
        if (viewPager != null && position < fragmentList.size()) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * A retry from the empty layout repeats the whole request, including the sub-channel shortcut.
     */
    public static void onEmptyViewClick(ChildChannelFragment fragment, View v) {
        fragment.requestChannelList();
    }

    @Override
    public void setPresenter(ChildChannelWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Every presenter error shows the network error state, whatever its message or type.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
