/*
 * Builds a tabbed search result screen from a channel list. On view creation the fragment reads
 * its arguments and gets a channel list from a cache, from a channel loader, or as a locally built
 * empty result. handleChannelResult turns that list into three parallel lists: tab titles,
 * statistic modules and child search fragments, with each fragment chosen by the channel's source
 * type. Those lists feed a pager adapter and an indicator navigator whose title views read the
 * same titles list. The selected tab index is kept in a static field, and a date callback posts a
 * date range as a SearchEvent on the default EventBus.
 */
package com.dravator.basic.main.search.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseFragmentAdapter;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.dialog.SelectReleaseDateDialog;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view side of the news wrapper contract. Results arrive through
 * handleChannelResult, which onCreateView may call synchronously once the view fields are bound.
 */
public class SearchMainFragment extends BaseAbsFragment implements MainNewsFragmentWrapper.View {

    public MagicIndicator magicIndicator;
    public ImageView addChannelButton;
    public ViewPager viewPager;
    public BaseFragmentAdapter fragmentAdapter;

    /**
     * Tab titles are replaced by a new list on every rebuild. Index i here must match index i in
     * fragments and statisticModules, because the adapter and navigator read them side by side.
     */
    public ArrayList<String> titles;
    /**
     * Final and cleared in place on each rebuild, so an adapter created earlier with this list
     * sees the new contents after replaceFragments.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One statistic module per tab, in tab order; it is handed to the adapter as moduleList after
     * each rebuild.
     */
    public final ArrayList<com.dravator.module_uar.statistic.Module> statisticModules = new ArrayList<>();
    public String channelId;
    public String searchKey;
    public boolean isHomeNews;
    public EmptyLayout emptyLayout;
    public TextView filterView;
    public View dividerView;
    /**
     * The default of true is overwritten in onCreateView by the "isShowFilter" argument.
     */
    public boolean isShowFilter = true;

    /**
     * The bundle keys written here must match the keys onCreateView reads back: "channelId",
     * "search_key", "is_home_news" and "isShowFilter".
     */
    public static SearchMainFragment newInstance(String channelId, String key, boolean isHomeNews, boolean isShowFilter) {
        SearchMainFragment searchMainFragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("search_key", key);
        bundle.putBoolean("is_home_news", isHomeNews);
        bundle.putBoolean("isShowFilter", isShowFilter);
        searchMainFragment.setArguments(bundle);
        return searchMainFragment;
    }

    /**
     * Static, so the last selected tab is shared by every instance of this fragment.
     * PageSelectListener writes it and handleChannelResult reads it to restore the tab.
     */
    public static int currentPosition;

    @Override
    public void handleChannelResult(ChannelListResult result) {
        // A null result, a null list or an empty list all fall back to a single untitled tab that
        // searches channelId. The channel is marked virtual only when isHomeNews is set.
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            titles = new ArrayList<>();
            fragments.clear();
            titles.add("");
            statisticModules.clear();
            statisticModules.add(new com.dravator.module_uar.statistic.Module(null, "", channelId));
            ChannelBean channelBean = new ChannelBean();
            channelBean.setId(channelId);
            channelBean.setVirtual(isHomeNews);
            fragments.add(SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent));
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                fragmentAdapter.replaceFragments(fragments, titles);
            }
            fragmentAdapter.moduleList = statisticModules;
            // Setting the adapter again after replaceFragments makes the pager rebuild its pages
            // from the refreshed lists.
            viewPager.setAdapter(fragmentAdapter);
            if (null != magicIndicator) {
                CommonNavigator navigator = new CommonNavigator(activity);
                navigator.setAdapter(navigatorAdapter);
                magicIndicator.setNavigator(navigator);
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }
            viewPager.addOnPageChangeListener(new PageSelectListener());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // With only one tab, the indicator strip is hidden.
            magicIndicator.setVisibility(View.GONE);
        } else {
            titles = new ArrayList<>();
            fragments.clear();
            statisticModules.clear();
            // For home news on sites other than variant 37, a fixed first tab searches the virtual
            // channelId. Site variant 9 then adds a program tab, so channel tabs start at index 1
            // or 2.
            if (isHomeNews && !SiteUtil.isSiteVariant37()) {
                titles.add("综合");
                statisticModules.add(new com.dravator.module_uar.statistic.Module(null, "", ""));
                ChannelBean channelBean = new ChannelBean();
                channelBean.setId(channelId);
                channelBean.setVirtual(true);
                fragments.add(SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent));

                if(SiteUtil.isSiteVariant9()){
                    titles.add("节目");
                    statisticModules.add(new com.dravator.module_uar.statistic.Module(null, "", ""));
                    fragments.add(SearchProgramFragment.newInstance(channelId, searchKey, searchEvent));
                }
            }
            // Walks the channels in server order. A channel gets a tab only if a fragment is
            // chosen for it below, so titles, modules and fragments grow together.
            for (ChannelBean channelBean : result.getList()) {
                String channelAlias = channelBean.getAlias();
                String channelDescription = channelBean.getDescription();
                // Channels with any of these aliases, or whose description contains "innerTest",
                // are skipped before any fragment is built.
                if ("mmpoliticalleader".equals(channelAlias)
                        || "qmppublish".equals(channelAlias)
                        || "qmpmy".equals(channelAlias)
                        || "gy_mywz".equals(channelAlias)
                        || "flycard".equals(channelAlias)
                        || "xinhua_24_1_temp".equals(channelAlias)
                        || "bendi".equals(channelAlias)
                        || (!TextUtils.isEmpty(channelDescription) && channelDescription.contains("innerTest"))) {
                    continue;
                }
                String sourceType = channelBean.getSourceType();
                Fragment fragment;
                // On site variant 37, an "other" source type always gets a news search fragment
                // and skips the switch below.
                if (SiteUtil.isSiteVariant37() && "other".equals(channelBean.getSourceType())) {
                    fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                } else {
                    // Maps the source type to a fragment; a null fragment means no tab. For
                    // example, "inner" with isOpenRecommend 0, isShowSub 0 and channelType 3
                    // yields a short video fragment, while channelType 5 yields null and the
                    // channel is left out.
                    switch (sourceType) {
                        case "inner":
                        case "topic": {
                            // Inner and topic channels with recommendation turned on get no tab.
                            if (channelBean.getIsOpenRecommend() == 1) {
                                fragment = null;
                            } else {
                                if (channelBean.getIsShowSub() == 0) {
                                    // This bundle is filled but not passed to any of the fragments
                                    // created below.
                                    Bundle newsBundle = new Bundle();
                                    newsBundle.putParcelable("channel", channelBean);
                                    if (channelBean.getChannelType() == 2) {
                                        fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                                    } else if (channelBean.getChannelType() == 3) {
                                        fragment = SearchNewsShortVideoFragment.newInstance(channelBean.getId(), channelBean.getName(), searchKey, searchEvent);
                                    } else if (channelBean.getChannelType() == 4) {
                                        fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                                    }else if(channelBean.getChannelType() == 5){
                                        fragment = null;
                                    } else{
                                        fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                                    }
                                } else {
                                    if (channelBean.getChannelType() == 3) {
                                        fragment = SearchNewsShortVideoFragment.newInstance(channelBean.getId(), channelBean.getName(), searchKey, searchEvent);
                                    } else {
                                        fragment = SearchNewsFragment.newInstance(channelBean, searchKey, searchEvent);
                                    }
                                }
                            }
                            break;
                        }
                        case "link": {
                            fragment = null;
                            break;
                        }
                        case "newlive": {
                            // Routed fragments are built by path; the cast assumes navigation()
                            // returns a Fragment for these paths.
                            fragment = (Fragment) Routes.build("/news/LiveNewSearchFragment")
                                    .withString("searchKey", searchKey).navigation();
                            break;
                        }
                        case "live":
                            // Site variant 48 uses the new live search page for "live" channels as
                            // well; other sites use the older live fragment.
                            if (SiteUtil.isSiteVariant48()) {
                                fragment = (Fragment) Routes.build("/news/LiveNewSearchFragment")
                                        .withString("searchKey", searchKey).navigation();
                            } else {
                                fragment = (Fragment) Routes.build("/news/liveFragment")
                                        .withString("searchKey", searchKey).navigation();
                            }
                            break;
                        case "mp": {
                            fragment = (Fragment) Routes.build("/subscribe/fragment/SubscribeNewsFragment")
                                    .withString("searchKey", searchKey).withInt("type", 2).navigation();
                            break;
                        }
                        case "paipai":
                        case "mppp": {
                            // Pai-type pages receive the channel id, alias, JSON path and keyword
                            // inside one nested bundle under the key "bundle".
                            Bundle bundle = new Bundle();
                            bundle.putString("channelId", channelBean.getId());
                            bundle.putString("channel_alias", channelBean.getAlias());
                            bundle.putString("json_path", channelBean.getJsonPath());
                            bundle.putString("keyword", searchKey);
                            ARouter.getInstance();
                            fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment")
                                    .withBundle("bundle", bundle).navigation();
                            break;
                        }
                        case "rft": {
                            // Only rftType 3 and 4 get a tab, mapped to type 1 and type 2 of the
                            // same search page; any other rftType is skipped.
                            if (channelBean.getRftType() == 3) {
                                fragment = (Fragment) Routes.build("/rft/rftSerachFragment")
                                        .withString("searchKey", searchKey).withInt("type", 1).navigation();
                            } else if (channelBean.getRftType() == 4) {
                                fragment = (Fragment) Routes.build("/rft/rftSerachFragment")
                                        .withString("searchKey", searchKey).withInt("type", 2).navigation();
                            } else {
                                fragment = null;
                            }
                            break;
                        }
                        default:
                            fragment = null;
                            break;
                    }
                }
                // Adds to all three lists at once to keep their indexes aligned.
                if (fragment != null) {
                    titles.add(channelBean.getName());
                    statisticModules.add(new com.dravator.module_uar.statistic.Module(null, channelBean.getName(), channelBean.getId()));
                    fragments.add(fragment);
                }
            }
            if (fragmentAdapter == null) {
                // If the fragment is detached or its activity is gone, the method returns before
                // an adapter exists. The lists are already rebuilt, but nothing is bound to the
                // pager.
                if (getHost() == null || !isAdded()) {
                    return;
                }
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                fragmentAdapter.replaceFragments(fragments, titles);
            }
            fragmentAdapter.moduleList = statisticModules;
            viewPager.setAdapter(fragmentAdapter);
            // Restore the last selected page without triggering a page change
            if (currentPosition >= fragments.size()) {
                currentPosition = 0;
            }
            try {
                // Writes the index straight into the pager's private current-item field before the
                // indicator is bound. If reflection fails, the stack trace is printed and the
                // method carries on.
                Field mCurItemField = ViewPager.class.getDeclaredField("mCurItem");
                mCurItemField.setAccessible(true);
                mCurItemField.setInt(viewPager, currentPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A fresh navigator is created for each rebuild. Its adapter reads titles at call
            // time, so titles must be filled before this point.
            if (null != magicIndicator) {
                CommonNavigator navigator = new CommonNavigator(activity);
                navigator.setAdapter(navigatorAdapter);
                magicIndicator.setNavigator(navigator);
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }
            viewPager.addOnPageChangeListener(new PageSelectListener());
            // Index 0 needs no explicit selection. A larger index is selected on the pager and
            // pushed to the indicator so the tab highlight matches.
            if (currentPosition > 0) {
                viewPager.setCurrentItem(currentPosition);
                magicIndicator.onPageSelected(currentPosition);
            }
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The strip shows only when there is more than one tab, including any home-news tabs
            // added before the channels.
            if (fragments.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            } else {
                magicIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleError(boolean isRefresh, String msg, int code, String pid) {
        throw null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {

    }

    public SearchEvent searchEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Every view lookup must finish before the channel logic below, which can call
        // handleChannelResult synchronously and use these fields.
        View view = inflater.inflate(R.layout.fragment_main_news, container, false);
        magicIndicator = view.findViewById(R.id.magic_indicator_search);
        addChannelButton = view.findViewById(R.id.add_channel_iv);
        filterView = view.findViewById(R.id.tv_filter);
        viewPager = view.findViewById(R.id.view_pager);
        emptyLayout = view.findViewById(R.id.empty_view);
        dividerView = view.findViewById(R.id.view_divider);

        // getArguments() is assumed to be non-null, which holds when the fragment is created
        // through newInstance.
        channelId = getArguments().getString("channelId");
        searchKey = getArguments().getString("search_key");
        searchEvent = (SearchEvent) getArguments().getSerializable("search_event");
        isHomeNews = getArguments().getBoolean("is_home_news");
        isShowFilter = getArguments().getBoolean("isShowFilter");
        // The add-channel button is always hidden on this screen.
        addChannelButton.setVisibility(View.GONE);
        filterView.setVisibility(isShowFilter ? View.VISIBLE : View.GONE);
        if (SiteUtil.isSiteVariant40()) {
            dividerView.setVisibility(View.VISIBLE);
        }
        // With the filter shown, the tab strip gets a white background and a 20dp fading edge on
        // its sides.
        if (isShowFilter) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            magicIndicator.setHorizontalFadingEdgeEnabled(true);
            magicIndicator.setFadingEdgeLength(SizeUtils.dp2px(20));
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        List configList = ConfigUtils.configList;
        // If the config has the key, its boolean decides; otherwise the fallback comparison
        // decides. Either way, a true value builds an empty result and skips all channel loading,
        // which gives the single-tab layout.
        if (AppConfigHas.hasKey("hideSearchSubChannelTab") ? AppConfigBoolean.getBoolean("hideSearchSubChannelTab")
                : TextUtils.equals("APP_ID_PLACEHOLDER", "APP_ID_PLACEHOLDER")) {
            ChannelListResult result = new ChannelListResult();
            handleChannelResult(result);
        } else {
            ChannelListParams params = new ChannelListParams();
            params.setPid(channelId);
            params.setUseCache(true);
            // A cached result with an empty id triggers a fresh load; otherwise the cached list is
            // used at once.
            if (ChannelUtil.hasCachedChannel(params.getPid())) {
                ChannelListResult result = ChannelUtil.resultMap.get(params.getPid());
                if (TextUtils.isEmpty(result.getId())) {
                    ChannelUtil.loadChannelList(context, params, new ChannelLoadedListener(this));
                } else {
                    handleChannelResult(result);
                }
            } else {
                // When the loader's current channelId equals this pid, this fragment is registered
                // as the loader's listener and no second load is started.
                if (!TextUtils.isEmpty(params.getPid()) && TextUtils.equals(ChannelUtil.channelId, params.getPid())) {
                    ChannelUtil.loadedListener = new ChannelLoadedListener(this);
                } else {
                    ChannelUtil.loadChannelList(context, params, new ChannelLoadedListener(this));
                }
            }
        }
        // The click listener receives this fragment and the code 0.
        filterView.setOnClickListener(new SearchMainClickListener(this, 0));
        return view;
    }

    /**
     * Gives the anonymous navigator adapter a named field that holds the enclosing fragment.
     */
    public abstract class NavigatorAdapter extends CommonNavigatorAdapter {
        public final SearchMainFragment outerFragment = SearchMainFragment.this;
    }

    /**
     * Reads titles and magicIndicator from the fragment each time it is called, so its count and
     * texts follow the latest rebuild.
     */
    public final CommonNavigatorAdapter navigatorAdapter = new NavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Line colour comes from the app theme. Site variant 40 also moves the line down by
            // 4dp.
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            if (null != magicIndicator) {
                indicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
            }
            if (SiteUtil.isSiteVariant40()) {
                indicator.setYOffset(SizeUtils.dp2px(4));
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            MainChannelTitleView titleView = new MainChannelTitleView(context);
            titleView.setNeedBold(true);
            if (null != magicIndicator) {
                // Site variant 40 uses 16 as the text size; other sites use 15. Colours change
                // only when the theme defines channel nav fonts.
                titleView.setTextSize(SiteUtil.isSiteVariant40() ? 16 : 15);
                ChannelNavFont channelNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                // 设置标题颜色
                if (channelNavFont != null) {
                    // In night mode, fixed resource colours replace the theme's default and active
                    // colours.
                    if (NightMode.SingleHolder.INSTANCE.nightMode) {
                        titleView.setNormalColor(getResources().getColor(R.color.color_99));
                        titleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    } else {
                        titleView.setNormalColor(ResourceUtil.parseColor(channelNavFont.getDefaultColor()));
                        titleView.setSelectedColor(ResourceUtil.parseColor(channelNavFont.getActiveColor()));
                    }
                }
            }
            titleView.setText(titles.get(index));
            // Inside this anonymous class, this is the navigator adapter, not the fragment. The
            // tab index is passed along so the click can target that page.
            titleView.setOnClickListener(new TabIndicatorClickListener(this, index, 0));
            return titleView;
        }
    };

    /**
     * Turns a picked date into start and end strings in yyyy-MM-dd form and posts them, along with
     * the raw year, month and day, as a SearchEvent. A month or day of 0 means that part was not
     * picked.
     */
    static class ReleaseDateCallBack implements SelectReleaseDateDialog.ClickCallBack {
        @Override
        public void onDateSelected(int year, int month, int day) {

            String start;
            String end;
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, while the picked month is 1-based, so later comparisons
            // add 1.
            int currentMonth = calendar.get(Calendar.MONTH);
            // Whole-year pick: the range starts on the first day of the year. It ends today for
            // the current year and on the 12-31 of that year for any other year.
            if (month == 0 && day == 0) {
                start = TimeUtils.date2String(TimeUtils.string2Date(year + "", "yyyy"), "yyyy-MM-dd");
                if (year == currentYear) {
                    DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
                    end = format.format(new Date(System.currentTimeMillis()));
                } else {
                    end = TimeUtils.date2String(TimeUtils.string2Date(year + "-" + "12-" + "31",
                                    "yyyy-MM-dd"), "yyyy-MM-dd");
                }
            } else if (day == 0) {
                // Whole-month pick: parsing year-month gives the first day of the month. For
                // example, month 3 starts on the 01 of the third month.
                start = TimeUtils.date2String(TimeUtils.string2Date(year + "-" + month,
                                "yyyy-MM"), "yyyy-MM-dd");
                // For example, if Calendar.MONTH returns 2 and month 3 is picked in the current
                // year, the range ends today instead of at month end.
                if (year == currentYear && month == currentMonth + 1) {
                    DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
                    end = format.format(new Date(System.currentTimeMillis()));
                } else {
                    // Day 0 of the following month resolves to the last day of the selected month
                    Calendar instance = Calendar.getInstance();
                    instance.set(year, month, 0);
                    // Example: set(2023, 2, 0) lands on 28 February 2023, so lastDay is 28.
                    int lastDay = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // Parsing and reformatting pads the numbers, so month 4 with lastDay 30 is
                    // written as "-04-30".
                    end = TimeUtils.date2String(TimeUtils.string2Date(year + "-" + month +
                                    "-" + lastDay, "yyyy-MM-dd"), "yyyy-MM-dd");
                }
            } else {
                Calendar instance = Calendar.getInstance();
                // Single-day pick: month - 1 converts to Calendar's 0-based month. Start and end
                // are the same day.
                instance.set(year, month - 1, day);
                start = TimeUtils.date2String(instance.getTime(), "yyyy-MM-dd");
                end = TimeUtils.date2String(instance.getTime(), "yyyy-MM-dd");
            }
            SearchEvent searchEvent = new SearchEvent(start, end);
            searchEvent.setYear(year);
            searchEvent.setMonth(month);
            searchEvent.setDay(day);
            // The event goes to the default EventBus, not to this fragment directly.
            EventBus.getDefault().post(searchEvent);
        }

        public ReleaseDateCallBack() {}
    }

    /**
     * Handles only selection, storing the page index in the static currentPosition; scroll
     * callbacks do nothing.
     */
    static class PageSelectListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Written on every selection, including the restore done by handleChannelResult, so
            // the next rebuild starts from this tab.
            SearchMainFragment.currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public PageSelectListener() {}
    }
}
