/*
 * Builds and runs the content of one bottom-navigation tab, chosen by the FOOT_INDEX argument from
 * the app theme's foot list. createFragmentList picks the child pages from the tab's tool type.
 * News tabs with channels fetch their channel list through MainNewsFragmentPresenter, and
 * handleChannelResult turns the result into four lists kept in the same page order:
 * channelDataList, mDataList (tab titles), fragmentList and moduleList. The ViewPager shows
 * fragmentList, and the MagicIndicator tab strip reads mDataList and channelDataList by position.
 * Each page selection goes through handleChannelPageChange, which may open a channel elsewhere and
 * scroll back, switch the full-screen short-video styling, and log statistics. Setup runs from
 * initData for the home tab, outlink tabs and one variant's second tab, and from onLazyLoadResume
 * for the rest.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huawei.hms.adapter.Routes;
import com.linecorp.apng.ApngDrawable;
import app.util.CommonUtils;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter;
import com.dravator.basic.core.base.BaseActivityExtKt;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.o2o.O2OClientFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.Channel2FragmentUtils;
import com.dravator.basic.core.utils.ScanUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.core.utils.UrlUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.core.widget.floatUtil.FloatWindow;
import com.dravator.basic.core.widget.floatadvert.FirstScreenFloatHost;
import com.dravator.basic.core.widget.floatadvert.FloatAdvertHelper;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.constants.Constants;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.events.ChangeMainPageEvent;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MainActivityBlackModeSetEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.NewsUtils;
import com.dravator.basic.dao.utils.ShortcutHelper;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.FootNavAdapter;
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment;
import com.dravator.basic.main.utils.ChannelStatisticManager;
import com.dravator.basic.main.utils.StackCardsMainUtilCardsConsumer;
import com.dravator.basic.main.widget.ChannelTitleView;
import com.dravator.basic.main.widget.CommonHomeToolbarPop;
import com.dravator.basic.main.widget.CreateShortcutPopup;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.Main2ChannelTitleView;
import com.dravator.client.ClientUtils;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * Registered under a router path, so other modules can get this fragment by path instead of by
 * class.
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends BasePresenterFragment
        implements MainNewsFragmentWrapper.View, FirstScreenFloatHost {

    /**
     * Argument key for the bottom-tab index read in initData; when the arguments are missing the
     * tab index is 0, the home tab.
     */
    public static final String FOOT_INDEX = "FOOT_INDEX";

    /**
     * Bound from fragment_main in bindView; its adapter is viewPagerAdapter and its pages are the
     * entries of fragmentList.
     */
    protected ViewPager viewPager;

    /**
     * Not bound from the layout: createFragmentList assigns the title bar's content indicator (tag
     * TRUE) or its top-middle indicator (tag FALSE), and the tag chooses the colour scheme in
     * initMagicNavigator. It stays null for tab types that set neither, and initMagicIndicator
     * then does nothing.
     */
    protected MagicIndicator magicIndicator;

    protected CustomTitleBar customTitleBar;

    protected EmptyLayout emptyLayout;

    protected RelativeLayout rootMain;

    /**
     * Position of this tab in the theme's foot list; 0 is the home tab, which gets its own rules
     * for lazy loading, channel filtering, title colours and first-screen floats.
     */
    protected int mIdx;

    /**
     * Tab titles in page order; its size is the tab count the indicator adapter reports, so it
     * must match the number of pages.
     */
    protected ArrayList<String> mDataList = new ArrayList<>();

    /**
     * Settings of this tab; initData falls back to a bare news entry when the index is out of
     * range.
     */
    protected FootListBean mFootListBean;

    protected AppTheme mAppTheme;

    /**
     * Last non-empty channel result; its list keeps the full channel set in the user's order, is
     * handed to the channel edit and picker pages, and is changed in place when the user reorders.
     */
    protected ChannelListResult mChannelList;

    /**
     * Channels that actually have pages, in page order; on the home tab it is a filtered subset of
     * mChannelList's list.
     */
    protected List<ChannelBean> channelDataList = new ArrayList<>();

    /**
     * Child pages handed to viewPagerAdapter; loadChannelList keeps it index-aligned with
     * channelDataList and mDataList.
     */
    protected List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Statistics module for each page, filled next to fragmentList wherever a page is added.
     */
    protected List<com.dravator.module_uar.statistic.Module> moduleList = new ArrayList<>();

    /**
     * Cached by getMagicNavigator so that every CommonNavigator built later reuses the same title
     * adapter.
     */
    protected CommonNavigatorAdapter mCommonNavAdapter;

    /**
     * Either injected through setPresenter or created lazily by requestChannelData; destroyed and
     * cleared in onDestroy.
     */
    protected MainNewsFragmentWrapper.Presenter presenter;

    /**
     * Created once in initViewPager and reused; every rebuild of the pages goes through its
     * replaceFragments.
     */
    public NewsFragmentStateAdapter viewPagerAdapter;

    /**
     * Page to return to after a channel opened a separate screen; scrollBack reads it.
     */
    protected int savePosition;

    /**
     * Last page handled by handleChannelPageChange or setDefaultPosition; onBackPressed uses it to
     * find the page that gets the back press first.
     */
    protected int currentPosition;

    /**
     * Page to select after the next loadChannelList; that method resets it to 0 when it finishes,
     * so it applies only once.
     */
    protected int selectPosition;

    /**
     * Alias of the channel to select when the list is next loaded; loadChannelList clears it once
     * a kept channel matches.
     */
    protected String selectChannelAlias;

    /**
     * True while the full-screen short-video styling is applied, so that leaving such a channel
     * undoes the styling.
     */
    protected boolean isSelectShortVideoFullscreenChannel;

    /**
     * Set by setThirdChannelCurrentPosition for one variant's fourth child channel; while true,
     * page changes keep the full-screen styling and the tab strip stays white.
     */
    protected boolean isSelectLiveExplorationShopChannel;

    /**
     * Created on the first child-menu click and reused afterwards, so later clicks keep the first
     * popup's out-link code.
     */
    private CommonHomeToolbarPop toolbarPop;

    protected ImageView ivHomeBg;

    protected ImageView ivPublish;

    /**
     * 选中分类跳转的时候使用
     */
    private static int needSelectItem = -1;

    /**
     * Created once, after the first non-empty channel result, when the pager, its adapter and the
     * channel list all exist; released in onDestroy.
     */
    private ChannelStatisticManager channelStatisticManager;

    /**
     * Helper for this fragment's first-screen float advert; created lazily in showFirstScreenFloat
     * and dismissed in onDestroy.
     */
    private FloatAdvertHelper firstScreenFloatHelper;

    /**
     * Registered in initViewPager; every page selection, by swipe or by setCurrentItem, goes
     * through handleChannelPageChange.
     */
    protected final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            handleChannelPageChange(position);
        }
    };

    /**
     * Builds a new CommonNavigator around the cached title adapter and binds it to the pager; it
     * returns early while no indicator has been assigned for this tab type.
     */
    public void initMagicIndicator() {
        if (magicIndicator == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(getMagicNavigator());
        magicIndicator.setNavigator(commonNavigator);
        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "174a69b480468152c1d19b4c8cc61a98")
                && TextUtils.equals(mAppTheme.getFootList().get(mIdx).getName(), "\u6cd5\u89c4\u6587\u4ef6")) {
            customTitleBar.navContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.weight = 0;
            magicIndicator.setLayoutParams(layoutParams);
        }
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Posted so it runs after the navigator has laid out its titles: it re-selects the pager's
        // current page, which may have been set earlier by reflection or setDefaultPosition
        // without any event, and redraws the titles.
        magicIndicator.post(new Runnable() {
            @Override
            public void run() {
                int currentPosition = viewPager.getCurrentItem();
                commonNavigator.onPageSelected(currentPosition);
                commonNavigator.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter is made once; createFragmentList either fills fragmentList right away or starts
     * a channel request whose result later replaces the pages through the same adapter.
     */
    public void initViewPager() {
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new NewsFragmentStateAdapter(getChildFragmentManager());
        }
        createFragmentList(mIdx);
        viewPagerAdapter.replaceFragments(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // Keeps up to ten pages on each side of the current one alive instead of recreating them
        // while swiping.
        viewPager.setOffscreenPageLimit(10);
        // Runs after the adapter and listener are set, because ViewPagerHelper binds the indicator
        // to this pager.
        initMagicIndicator();
    }

    /**
     * Builds an image tab for a channel: the logo is as tall as the scaled tab font and as wide as
     * the w:h ratio in the channel description gives. Example: font size 16 with diff -1 gives
     * sp2px(15), say 45 px; a description with w=120 and h=40 gives 120*45/40 = 135 px. Without
     * both values the width stays 0, meaning wrap content.
     */
    private @NonNull
    CommonPagerTitleView getChannelLogo(@NonNull Context context, final int position, ChannelBean channelData) {
        if (channelData == null) {
            return new ChannelTitleView(context);
        }
        int channelTitleFontSize = ConfigUtils.getChannelTitleFontSize();
        // The font-size difference comes from app config when the key exists, otherwise 2 for
        // variant 46 and -1 for every other site.
        int channelLogoTitleFontSizeDiff = AppConfigHas.hasAppConfig("channelLogoTitleFontSizeDiff") ? AppConfigInt.getAppConfigInt("channelLogoTitleFontSizeDiff") : SiteUtil.isSiteVariant46() ? 2 : -1;
        int textSize = SizeUtils.sp2px(channelTitleFontSize + channelLogoTitleFontSizeDiff);
        int width = 0;
        String logoDesc = channelData.getDescription();
        if (!TextUtils.isEmpty(logoDesc)) {
            // The description is parsed as query parameters, and only its w and h values are read.
            HashMap stringStringHashMap = UrlUtils.parseQueryParams(logoDesc, "w", "h");
            int finalW = UrlUtils.getIntParam("w", stringStringHashMap);
            int finalH = UrlUtils.getIntParam("h", stringStringHashMap);
            // Both values must be positive; this also keeps h = 0 out of the division. Integer
            // division drops the fraction.
            if (finalW > 0 && finalH > 0) {
                width = finalW * textSize / finalH;
            }
        }

        ChannelTitleView channelTitleView = new ChannelTitleView(context);
        channelTitleView.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        ImageView logoImageView = new ImageView(context);
        logoImageView.setId(View.generateViewId());
        logoImageView.setAdjustViewBounds(true);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width, textSize);
        logoParams.gravity = Gravity.CENTER;
        boolean hasAppConfig = AppConfigHas.hasAppConfig("channelLogoTitleTopMargin");
        int defaultMargin = hasAppConfig ? AppConfigInt.getAppConfigInt("channelLogoTitleTopMargin") : (SiteUtil.isSiteVariant2() || SiteUtil.isSiteVariant3()) ? 0 : 1;
        logoParams.topMargin = SizeUtils.sp2px(defaultMargin);
        // A tap on the logo selects its page at once, without scrolling through the pages between.
        View.OnClickListener viewPagerClickListener = v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(position, false);
            }
        };
        logoImageView.setOnClickListener(viewPagerClickListener);
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams logoImageViewParams = new ConstraintLayout.LayoutParams(width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width, textSize);
        logoImageViewParams.topToTop = ConstraintSet.PARENT_ID;
        logoImageViewParams.bottomToBottom = ConstraintSet.PARENT_ID;
        logoImageViewParams.startToStart = ConstraintSet.PARENT_ID;
        logoImageViewParams.endToEnd = ConstraintSet.PARENT_ID;
        if (SiteUtil.isSiteVariant46()) {
            logoImageViewParams.topMargin = SizeUtils.dp2px(-1);
        }
        constraintLayout.addView(logoImageView, logoImageViewParams);
        channelTitleView.setContentView(constraintLayout);

        // The bottom indicator image starts invisible and, like the logo, is handed to the tab's
        // change listener; it is added to the layout only on variant 46.
        ImageView indicatorImageView = new ImageView(context);
        indicatorImageView.setVisibility(View.INVISIBLE);
        if (SiteUtil.isSiteVariant46()) {
            indicatorImageView.setAdjustViewBounds(true);
            indicatorImageView.setImageResource(R.drawable.ic_channel_indicator_bottom_gnh);
            indicatorImageView.setId(R.id.circle);
            indicatorImageView.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams indicatorImageViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indicatorImageViewParams.startToStart = ConstraintSet.PARENT_ID;
            indicatorImageViewParams.endToEnd = ConstraintSet.PARENT_ID;
            indicatorImageViewParams.bottomToBottom = ConstraintSet.PARENT_ID;
            indicatorImageViewParams.bottomMargin = SizeUtils.dp2px(3);
            constraintLayout.addView(indicatorImageView, indicatorImageViewParams);
            // On a white tab strip the indicator is tinted white to match the white titles.
            if (isChannelNavigatorWhite()) {
                indicatorImageView.setColorFilter(Color.WHITE);
            }
        }

        final String iconUrl = channelData.getThumb();
        String iconUrlPressed = channelData.getLogoTwo();
        // When the channel has no second logo, the selected state reuses the normal logo URL.
        String iconUrlPressedFinal = TextUtils.isEmpty(iconUrlPressed) ? iconUrl : iconUrlPressed;
        // Glide must not load into a destroyed activity, so in that case the tab is returned
        // without an image, change listener or click handler.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return channelTitleView;
            }
        }
        Glide.with(context).load(iconUrl).into(logoImageView);
        final int pagerIndex = position;
        // The listener gets both logo URLs and both image views, so it can swap the pictures
        // between selected and normal state.
        channelTitleView.setOnPagerTitleChangeListener(new MainFragmentLogoTabChangeListener(context, iconUrlPressedFinal, logoImageView, indicatorImageView, iconUrl));

        // On variant 46, tapping the tab of the page already shown offers a shortcut for that
        // channel; the index is checked again because the channel list may have been reloaded
        // since the tab was built.
        if (SiteUtil.isSiteVariant46()) {
            channelTitleView.setOnInterceptClickListener(new ChannelTitleView.OnInterceptClickListener() {
                @Override
                public void onInterceptClick() {
                    if (viewPager == null || channelDataList == null || pagerIndex < 0 || pagerIndex >= channelDataList.size()) {
                        return;
                    }
                    if (viewPager.getCurrentItem() == pagerIndex) {
                        createShortcut(channelDataList.get(pagerIndex));
                    }
                }
            });
        }

        return channelTitleView;
    }

    /**
     * Order matters: initView lets a variant bind its own views first, and the title bar is set up
     * before initViewPager because createFragmentList reads the title bar's widgets and
     * indicators. The recommendation cards come last, once the pages exist.
     */
    private void initAll() {
        initView();
        initEmptyView();
        initCustomTitleBar();
        initCustomTitleBarMode();
        initViewPager();
        initSpeciallyRecommend();
    }

    /** Binds the views a home-tab variant adds to the layout; runs first when the tab builds its UI. */
    public void initView() {
    }

    /** Shows the channel page at index at once. */
    public void switchChildPage(int index) {
        // The page change still reaches handleChannelPageChange through the pager's listener.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Starts hidden. A tap on the empty or error layout asks for the tab's channels again without
     * the local cache, and shows the pager that handleError or an empty result had hidden.
     */
    public void initEmptyView() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        emptyLayout.setOnLayoutClickListener(v -> {
            requestChannelData(mAppTheme.getFootList().get(mIdx), false);
            viewPager.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The popup is anchored on the title bar; only a tap on its confirm action asks ShortcutHelper
     * to add a home-screen shortcut for the channel.
     */
    final void createShortcut(ChannelBean channelData) {
        final CreateShortcutPopup popup = new CreateShortcutPopup(getContext());
        popup.onClickListener = new CreateShortcutPopup.OnClickListener() {
            @Override
            public void onClick() {
                ShortcutHelper.INSTANCE.createShortCut(requireActivity(), channelData, null, false);
            }
        };
        popup.showAndApplyGray(customTitleBar);
    }

    /**
     * Each of these loaders replaces mDataList with the titles from one string-array resource;
     * createFragmentList then builds one page per title, so the array length sets the page count.
     */
    private void initRFTData() {
        mDataList.clear();
        String[] rftTypes = context.getResources().getStringArray(R.array.main_rft_type);
        mDataList.addAll(Arrays.asList(rftTypes));
    }

    private void initWeMediaData() {
        mDataList.clear();
        String[] typeList = context.getResources().getStringArray(R.array.main_wemedia_type);
        mDataList.addAll(Arrays.asList(typeList));
    }

    private void initPoliticsData() {
        mDataList.clear();
        String[] typeList = context.getResources().getStringArray(R.array.main_politics_type);
        mDataList.addAll(Arrays.asList(typeList));
    }

    private void initStraitCircleData() {
        mDataList.clear();
        String[] typeList = context.getResources().getStringArray(R.array.main_strait_circle);
        mDataList.addAll(Arrays.asList(typeList));
    }

    /**
     * Only on the home tab with a bound root view, and only for variants 40, 4 and 58. The card
     * channel list is requested one second later on an IO thread; the result arrives on the main
     * thread, is bound to this fragment's lifecycle, and the consumer draws the stacked cards into
     * rootMain.
     */
    private void initSpeciallyRecommend() {
        if (mIdx == 0 && rootMain != null) {
            if (SiteUtil.isSiteVariant40() || SiteUtil.isSiteVariant4() || SiteUtil.isSiteVariant58()) {
                NewsUtils.requestChannelList("tebietuijian_homefloat").delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle()).subscribe(new StackCardsMainUtilCardsConsumer(rootMain));
            }
        }

    }

    /**
     * Themes the title bar for this tab and sends its tool-button clicks to customTitleBarClick.
     */
    public void initCustomTitleBar() {
        customTitleBar.initTheme(mAppTheme, mIdx, this::customTitleBarClick);
    }

    /**
     * Empty hook for variants that change the title bar's mode after it is themed.
     */
    public void initCustomTitleBarMode() {

    }

    /**
     * Handles a tap on a title-bar tool: an empty tool type does nothing, and the others are sent
     * to their own screen or handler.
     */
    public void customTitleBarClick(View view, NavListBean bean) {
        String toolType = bean.getToolType();
        if (TextUtils.isEmpty(toolType)) {
            return;
        }
        // The cases follow the tool types' names as MainQinLaiFragment's title bar does; a tool type
        // string the enum does not contain is ignored.
        AppTheme.ToolType type;
        try {
            type = AppTheme.ToolType.valueOf(toolType);
        } catch (IllegalArgumentException ignored) {
            return;
        }
        switch (type) {
            case addChannel:
                onAddChannelClick();
                return;
            // Reporting needs a signed-in user; without one the login screen opens.
            case burst:
                if (UserCache.getInstance().isLogin()) {
                    Routes.navigate("/me/burstActivity");
                    return;
                }
                ARouterUtils.toLogin(activity, null, null);
                return;
            // Variant 14 opens its e-paper as a web page that takes its title from the loaded
            // HTML; every other site uses the standard e-paper entry.
            case epaper:
                if (SiteUtil.isSiteVariant14()) {
                    Routes.withWebBean(4, "", "http://epaper.example/", Routes.build("/main/url"), "web_bean")
                            .withBoolean("getHtmlTitle", true).navigation();
                    return;
                }
                ARouterUtils.openEpaper(false);
                return;
            case search:
                onSearchClick();
                return;
            // Opens the channel picker with the full channel list; nothing happens before the
            // first channel result.
            case channel:
                if (mChannelList != null && mChannelList.getList() != null) {
                    Routes.build("/main/selectChannelActivity")
                            .withParcelableArrayList("channel", (ArrayList) mChannelList.getList())
                            .navigation();
                }
                return;
            // A result of 0 is PackageManager.PERMISSION_GRANTED: with camera permission granted
            // the scan starts at once and is logged.
            case scan:
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    AppStatisticUtils.getInstance().actionCustom(getString(R.string.client_scan));
                    ScanUtils.INSTANCE.startScan(this);
                    return;
                }
                // Without the permission, a dialog explains it first; its confirm action logs and
                // starts the scan through the same call, and cancel does nothing.
                CommonDialog.Builder builder = new CommonDialog.Builder(activity);
                builder.dialog.content = "\u9700\u8981\u6388\u4e88\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u6b63\u5e38\u4f7f\u7528\u626b\u4e00\u626b\u548c\u56fe\u7247\u9009\u62e9\u529f\u80fd\u3002";
                builder.setContentPadding(40, 40, 40, 40);
                CommonDialog dialog = builder.dialog;
                dialog.confirmText = "\u786e\u8ba4";
                dialog.cancelText = "\u53d6\u6d88";
                dialog.onDialogClickListener = new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        AppStatisticUtils.getInstance().actionCustom(getString(R.string.client_scan));
                        ScanUtils.INSTANCE.startScan(MainFragment.this);
                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onContentInput(String s) {
                    }
                };
                dialog.show();
                return;
            case weather:
                onWeatherClick();
                return;
            // Variant 15 can keep an out-link inside the app by posting ChangeMainPageEvent(1)
            // when the code asks for the current page.
            case outlink:
                if (SiteUtil.isSiteVariant15() && !TextUtils.isEmpty(bean.getOutLinkCode())
                        && bean.getOutLinkCode().contains("showInCurrentPage=1")) {
                    EventBus.getDefault().post(new ChangeMainPageEvent(1));
                    return;
                }
                // Codes equal to the child-menu code or the fixed function code open the pop-up
                // menu anchored on the tapped icon instead of navigating.
                if (!TextUtils.isEmpty(bean.getOutLinkCode()) && (TextUtils.equals(getChildChannelMenu(),
                        bean.getOutLinkCode()) || TextUtils.equals("sy_gongneng", bean.getOutLinkCode()))) {
                    onChildChannelMenuClick(view, bean.getOutLinkCode());
                    return;
                }
                // Any other code is opened as an ordinary out-link.
                ARouterUtils.openOutLink(context, bean.getOutLinkCode());
                return;
            default:
                return;
        }
    }

    public void onAddChannelClick() {
        // mChannelList's list must be non-null here. The current page's channel comes from
        // channelDataList, which is in page order; the edit page gets its index in mChannelList's list.
        if (mChannelList != null && !mChannelList.getList().isEmpty()) {
            // The channel shown now, or null when the pager's index lies past channelDataList; its
            // alias is kept so loadChannelList can select it again after an edit.
            ChannelBean current = viewPager.getCurrentItem() < channelDataList.size() ? channelDataList.get(viewPager.getCurrentItem()) : null;
            selectChannelAlias = current == null ? null : current.getAlias();
            Bundle bundle = new Bundle();
            // ArrayList.indexOf gives -1 when the current channel is null or is not in the full
            // list.
            bundle.putInt("selectIndex", mChannelList.getList().indexOf(current));
            // The edit page gets a new list, so its changes do not touch mChannelList until the
            // result is applied.
            bundle.putParcelableArrayList("channelList", new ArrayList<>(mChannelList.getList()));
            bundle.putString("channelId", mFootListBean.getChannelId());
            RouteMeta meta = ARouterUtils.getRouteMeta(null, "/news/changeChannel");
            Intent intent = new Intent(context, meta.getDestination());
            intent.putExtras(bundle);
            // RESULT_OK is -1. The edit page leaves its change in ChannelUtil's static field; it
            // is applied here and then cleared so it cannot be applied a second time.
            BaseActivityExtKt.launchForResult(this, intent, new Function1<ActivityResult, Unit>() {
                @Override
                public Unit invoke(ActivityResult result) {
                    if (result.getResultCode() == -1) {
                        ChannelListChangeEvent event = ChannelUtil.channelListChangeEvent;
                        onChannelListChangeEvent(event);
                        ChannelUtil.channelListChangeEvent = null;
                    }
                    return null;
                }
            });
            return;
        }
        Logger.debug(TAG, "customTitleBarClick() type:logo  mChanneList is null");
    }

    /**
     * Applies only to the home tab when its tool type is news; a null event is ignored.
     */
    public void onChannelListChangeEvent(ChannelListChangeEvent event) {
        String toolType = mAppTheme.getFootList().get(mIdx).getToolType();
        if (event == null || !AppTheme.ToolType.news.name().equals(toolType) || mIdx != 0) {
            return;
        }
        // The picked channel's alias is kept so the next loadChannelList selects it.
        if (event.getSelectChannel() != null) {
            selectChannelAlias = event.getSelectChannel().getAlias();
        }
        // For a reorder, the new order is copied into mChannelList's existing list, saved with
        // local sorting under this tab's channel id, and then the pages and a fresh navigator are
        // rebuilt from it.
        if (event.isChangeChannel) {
            List<ChannelBean> channelList = event.getChannelList();
            if (channelList != null && !channelList.isEmpty()) {
                List<ChannelBean> list = mChannelList.getList();
                list.clear();
                list.addAll(channelList);
                ChannelListParams params = new ChannelListParams(mAppTheme.getFootList().get(mIdx).getChannelId());
                params.setUseLocalSort(true);
                presenter.saveChannelList(params, mChannelList);
                loadChannelList(channelList);
                initMagicIndicator();
            }
        } else if (event.getSelectChannel() != null) {
            // The picked channel is matched by id: the edit page's list may come as parcelled copies.
            int indexOf = -1;
            // The loop stops at the first match because it runs only while indexOf is negative.
            // Example: page ids [a, b, c] and a picked b give -1 at i = 0, then 1 at i = 1, and
            // the loop ends.
            for (int i = 0; indexOf < 0 && i < channelDataList.size(); i++) {
                indexOf = StringUtils.equals(channelDataList.get(i).getId(), event.getSelectChannel().getId()) ? i : -1;
            }
            if (indexOf >= 0) {
                changeChannelFromEdit(indexOf);
            }
        }
    }

    /**
     * Jumps without animation and also tells the navigator directly, so the tab strip highlights
     * the new page.
     */
    public void changeChannelFromEdit(int selectIndex) {
        if (viewPager != null) {
            viewPager.setCurrentItem(selectIndex, false);
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(selectIndex);
            }
        }
    }

    //频道名称变更及时刷新频道tab栏的数据
    public void changeChannelName(ChannelBean channelBean) {
        List<ChannelBean> channelList = mChannelList.getList();
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
        // Scans the pages for the renamed channel or its parent; on a match the tab title and the
        // shown bean are renamed. When the title already has the new name the method returns
        // without redrawing.
        for (int index = 0; index < channelDataList.size(); index++) {
            ChannelBean bean = channelDataList.get(index);
            // A match on the parent id renames the parent's tab when a sub-channel changes. The
            // first match ends the loop. mDataList positions line up with channelDataList.
            if (StringUtils.equals(bean.getId(), channelBean.getPid()) || StringUtils.equals(bean.getId(), channelBean.getId())) {
                if (mDataList != null && mDataList.size() > index) {
                    String name = mDataList.get(index);
                    if (TextUtils.equals(name, channelBean.getName())) {
                        return;
                    }
                    mDataList.set(index, channelBean.getName());
                    bean.setName(channelBean.getName());
                    break;
                }
            }
        }
        // The list object is set back unchanged, and the navigator is redrawn in a posted task so
        // the new title shows.
        mChannelList.setList(channelList);
        CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        commonNavigator.post(() -> commonNavigator.notifyDataSetChanged());
    }

    /**
     * On a night-mode switch every child page is removed from the child fragment manager;
     * commitAllowingStateLoss lets this run even after the state has been saved. The fragment
     * lists themselves are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent nightModeEvent) {
        if (fragmentList == null || fragmentList.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds the pages for this tab from its tool type; position is the tab index and controls
     * home-only styling.
     */
    public void createFragmentList(int position) {
        fragmentList.clear();
        moduleList.clear();
        Fragment fragment;
        ChannelBean channelData;
        // The tab's tool-type string must name an AppTheme.ToolType constant, otherwise valueOf
        // throws.
        AppTheme.ToolType toolType = AppTheme.ToolType.valueOf(mFootListBean.getToolType());

        switch (toolType) {
            // For news, channelShow 1 gives a channel tab strip with channels loaded later, 2
            // follows the top nav's channel entry, 0 gives a single news list for the tab's
            // channel, and any other value adds no page.
            case news:
                if (mFootListBean.getChannelShow() == 1) {
                    if (!SiteUtil.isSiteVariant15()) {
                        customTitleBar.navContainer.setVisibility(View.VISIBLE);
                        // The nav icon is shown on the home tab only.
                        customTitleBar.navIcon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                        if (SiteUtil.isSiteVariant1()) {
                            ViewGroup.LayoutParams layoutParams = customTitleBar.navIcon.getLayoutParams();
                            layoutParams.width = SizeUtils.dp2px(60F);
                            customTitleBar.navIcon.setLayoutParams(layoutParams);
                        }
                        if (SiteUtil.isSiteVariant40()) {
                            ViewGroup.LayoutParams layoutParams = customTitleBar.navContainer.getLayoutParams();
                            layoutParams.height += SizeUtils.dp2px(4);
                            customTitleBar.navContainer.setLayoutParams(layoutParams);
                            customTitleBar.navContainer.setPadding(SizeUtils.dp2px(6), 0, 0, 0);
                        }
                        if (SiteUtil.isSiteVariant52()) {
                            ViewGroup.LayoutParams layoutParams = customTitleBar.navContainer.getLayoutParams();
                            layoutParams.height += SizeUtils.dp2px(4);
                            customTitleBar.navContainer.setLayoutParams(layoutParams);
                        }
                        if (!ConfigUtils.isCustomizeFestiveTitleBarBg()
                                && !SiteUtil.isSiteVariant51()
                                && !TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")
                                && !SiteUtil.isSiteVariant12()
                                && !SiteUtil.isSiteVariant46()
                                && (AppThemeInstance.getInstance().isFestive() || ConfigUtils.isNewFestive())
                        ) {
                            customTitleBar.navContainer.setBackgroundResource(R.drawable.home_magic_bg);
                            customTitleBar.navIcon.setColorFilter(Color.WHITE);
                        } else {
                            // A home channel background of 0 or -1 (opaque white as an int) counts
                            // as unset and leaves the default look.
                            int homeChannelBackgroundColor = AppThemeInstance.getInstance().getHomeChannelBackgroundColor();
                            if (position == 0) {
                                if (SiteUtil.isSiteVariant46() && (ConfigUtils.isNewFestive() || AppThemeInstance.getInstance().isFestive())) {
                                    customTitleBar.navIcon.setColorFilter(Color.WHITE);
                                }
                                if (homeChannelBackgroundColor != 0 && homeChannelBackgroundColor != -1) {
                                    customTitleBar.navContainer.setBackgroundColor(homeChannelBackgroundColor);
                                    customTitleBar.navIcon.setColorFilter(Color.WHITE);
                                }
                            } else {
                                customTitleBar.navContainer.setBackgroundResource(R.color.color_bg_ff_1d1d1e);
                            }
                        }
                    }
                    // The content indicator is tagged TRUE for the content-bar colour scheme; the
                    // add-channel button shows, and the channels are requested using the cache.
                    magicIndicator = getMagicIndicatorContent();
                    customTitleBar.findViewById(R.id.iv_add_channel).setVisibility(View.VISIBLE);
                    magicIndicator.setTag(Boolean.TRUE);
                    requestChannelData(mFootListBean);
                } else if (mFootListBean.getChannelShow() == 2) {
                    NavListBean.ChannelType channelType = getNewsChannelType(mFootListBean.getTopNav().getNavList());
                    if (channelType != null) {
                        // The title type gives one news list for the tab's own channel, with no
                        // tab strip.
                        if (channelType == NavListBean.ChannelType.title) {
                            Bundle bundle = new Bundle();
                            ChannelBean bean = new ChannelBean();
                            bean.setId(mFootListBean.getChannelId());
                            bean.setJsonPath(null);
                            bean.setAlias(null);
                            bundle.putParcelable("channel", bean);
                            fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                            moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType(), mFootListBean.getName(), bean.getId()));
                            fragmentList.add(fragment);
                        } else if (channelType == NavListBean.ChannelType.level) {
                            // The level type puts channel tabs in the top-middle indicator, tagged
                            // FALSE, and fetches the channels.
                            magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                            magicIndicator.setTag(Boolean.FALSE);
                            requestChannelData(mFootListBean);
                        } else if (channelType == NavListBean.ChannelType.pull) {
                            requestChannelData(mFootListBean);
                        }
                    } else {
                        // With no channel entry in the top nav, a placeholder page carrying the
                        // tab name is shown.
                        fragment = TestFragment.newInstance(mFootListBean.getName(), null);
                        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                        fragmentList.add(fragment);
                    }
                } else {
                    // Only channelShow 0 adds a page here; a tab named this way on variant 13 gets
                    // the audio-visual list fragment.
                    if (mFootListBean.getChannelShow() == 0) {
                        Bundle bundle = new Bundle();
                        ChannelBean bean = new ChannelBean();
                        bean.setId(mFootListBean.getChannelId());
                        bean.setJsonPath(null);
                        bean.setAlias(null);
                        bundle.putParcelable("channel", bean);
                        if ("视听".equals(mFootListBean.getName()) && SiteUtil.isSiteVariant13()) {
                            fragment = (Fragment) ARouter.getInstance().build("/news/fragment/STNewsListFragment").with(bundle).navigation();
                        } else {
                            fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                        }
                        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType(), mFootListBean.getName(), bean.getId()));
                        fragmentList.add(fragment);
                    }
                }
                break;
            case video:
                fragment = (Fragment) ARouter.getInstance().build("/news/videoFragment").navigation();
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            case epaper:
                fragment = (Fragment) ARouter.getInstance().build("/main/paperFragment").navigation();
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            case burst:
                fragment = (Fragment) ARouter.getInstance().build("/me/burstFragment").navigation();
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            // The personal page's route depends on the site variant; for other sites, a first
            // tplAndTop entry of personalCover2 picks the second style.
            case personal:
                if (SiteUtil.isSiteVariant56() || SiteUtil.isSiteVariant5()) {
                    fragment = (Fragment) ARouter.getInstance().build("/me/meStyleWDXCFragment").navigation();
                } else if (SiteUtil.isSiteVariant6() || SiteUtil.isSiteVariant7() || SiteUtil.isSiteVariant21()
                        || SiteUtil.isSiteVariant8() || SiteUtil.isSiteVariant40() || SiteUtil.isSiteVariant9()) {
                    fragment = (Fragment) ARouter.getInstance().build("/me/MeStyle3Fragment").withBoolean("isShowBack", false).navigation();
                } else if (SiteUtil.isSiteVariant1()) {
                    fragment = (Fragment) ARouter.getInstance().build("/me/MeHuiZhouFragment").withBoolean("isShowBack", false).navigation();
                } else {
                    List<String> tplAndTop = mFootListBean.getTplAndTop();
                    if (tplAndTop != null && !tplAndTop.isEmpty() && TextUtils.equals(tplAndTop.get(0), "personalCover2")) {
                        fragment = (Fragment) ARouter.getInstance().build("/me/meStyle2Fragment").navigation();
                    } else {
                        fragment = (Fragment) ARouter.getInstance().build("/me/meFragment").navigation();
                    }
                }
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            // Variant 6 hides the title bar and shows one fixed page. Type 1 builds one
            // subscription page per title, passing each page its title index as its type, and any
            // other value shows the media page for the tab's channel.
            case wemedia:
                if (SiteUtil.isSiteVariant6()) {
                    customTitleBar.setVisibility(View.GONE);
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/GuiYangPlusFragment").navigation();
                    moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                    fragmentList.add(fragment);
                } else if (mFootListBean.getWemediaType() == 1) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(Boolean.FALSE);
                    initWeMediaData();
                    for (int i = 0; i < mDataList.size(); i++) {
                        fragment = (Fragment) ARouter.getInstance().build("/subscribe/subscribeFragment").withInt("type", i).navigation();
                        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                        fragmentList.add(fragment);
                    }
                } else {
                    channelData = new ChannelBean();
                    channelData.setId(mFootListBean.getChannelId());
                    channelData.setJsonPath(null);
                    channelData.setAlias(null);
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/mediaFragment").withParcelable("channel", channelData).navigation();
                    moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                    fragmentList.add(fragment);
                }
                break;
            case lighthouse:

                fragment = (Fragment) Routes.build("/me/videoListFragment").navigation(context);
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            case topic:
                fragment = (Fragment) ARouter.getInstance().build("/news/topicFragment").navigation();
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            // wemediaType 3 gives one rft page of type 1, 4 gives one radio page of type 2, and 5
            // builds one page per title with a tab strip.
            case rft:
                if (mFootListBean.getWemediaType() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    fragment = Channel2FragmentUtils.createRftFragment(bundle);
                    moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                    fragmentList.add(fragment);
                } else if (mFootListBean.getWemediaType() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    fragment = Channel2FragmentUtils.createRadioFragment(bundle);
                    moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                    fragmentList.add(fragment);
                } else if (mFootListBean.getWemediaType() == 5) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(Boolean.FALSE);
                    initRFTData();
                    // The counter is 1-based: the second title gets the radio page and the others
                    // get rft pages, and each module takes title i - 1. Example: three titles give
                    // rft, radio, rft.
                    for (int i = 1; i <= mDataList.size(); i++) {
                        if (i == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            fragment = Channel2FragmentUtils.createRadioFragment(bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            fragment = Channel2FragmentUtils.createRftFragment(bundle);
                        }
                        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType(), mDataList.get(i - 1), null));
                        fragmentList.add(fragment);
                    }
                } else {
                    // No module is added for this placeholder, so moduleList stays empty for the
                    // tab.
                    fragment = TestFragment.newInstance(mFootListBean.getName(), null);
                    fragmentList.add(fragment);
                }
                break;
            // The tab name passed to the service page comes from the top nav's navCenter entry;
            // the loop does not stop early, so the last such entry wins.
            case serve:
                String tabName = mFootListBean.getName();
                NavListBean navListBean;
                if (mFootListBean.getTopNav() != null) {
                    List<NavListBean> navListBeanList = mFootListBean.getTopNav().getNavList();
                    if (navListBeanList != null && !navListBeanList.isEmpty()) {
                        int size = navListBeanList.size();
                        for (int i = 0; i < size; i++) {
                            navListBean = navListBeanList.get(i);
                            if (navListBean != null && TextUtils.equals(AppTheme.ToolType.navCenter.name(), navListBean.getToolType())) {
                                tabName = navListBean.getName();
                            }
                        }
                    }
                }
                String route = "/main/serviceListFragment";
                // Variant-specific service pages are used only while the app is not in
                // market-check mode; otherwise the default service list is shown.
                if (!AppThemeInstance.getInstance().isAndroidMarketChecking(activity)) {
                    if (SiteUtil.isSiteVariant8()) {
                        route = "/main/HJServiceListFragment";
                    } else if (SiteUtil.isSiteVariant3()) {
                        route = "/main/SjServiceFragment";
                    } else if (SiteUtil.isSiteVariant51()) {
                        route = "/main/GovernmentServiceFragment";
                    }
                }
                fragment = (Fragment) ARouter.getInstance().build(route)
                        .withString("tabName", tabName).navigation();
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            // The special channel's alias depends on the variant; the channel id comes from the
            // tab.
            case qmp:
                channelData = new ChannelBean();
                channelData.setId(mFootListBean.getChannelId());
                if (SiteUtil.isSiteVariant6() || SiteUtil.isSiteVariant7()) {
                    channelData.setAlias("gyrmwz");
                } else {
                    channelData.setAlias("xinhua_gyqmp");
                }

                fragment = Channel2FragmentUtils.createSpecialChannelFragment(context, channelData);
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            // Adds no page for this tool type.
            case showlive:
                break;
            // The layout type defaults to 2, is read from app config when present, and is
            // otherwise 1 for variant 14.
            case bbs:
                int xyShowStraitCircleType = 2;
                if (AppConfigHas.hasAppConfig("xyShowStraitCircleType")) {
                    xyShowStraitCircleType = AppConfigInt.getAppConfigInt("xyShowStraitCircleType");
                } else if (SiteUtil.isSiteVariant14()) {
                    xyShowStraitCircleType = 1;
                }
                if (xyShowStraitCircleType == 1) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(Boolean.FALSE);
                    initStraitCircleData();
                    // One page per title: index 0 and 1 get their own pages, and every later index
                    // gets the follow page.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == 0) {
                            fragment = (Fragment) ARouter.getInstance().build("/topics/SideFragment").navigation();
                        } else if (i == 1) {
                            fragment = (Fragment) ARouter.getInstance().build("/topics/QuestionAskFragment").navigation();
                        } else {
                            fragment = (Fragment) ARouter.getInstance().build("/topics/FollowFragment").navigation();
                        }
                        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                        fragmentList.add(fragment);
                    }
                } else {
                    fragment = AppThemeInstance.getInstance().getBbsStyle() == 0
                            ? (Fragment) ARouter.getInstance().build("/topics/InteractionTopicFragment").navigation()
                            : (Fragment) ARouter.getInstance().build("/topics/InteractionTopicStyle2Fragment").navigation();
                    moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                    fragmentList.add(fragment);
                }
                break;
            // The title bar's content is hidden first; the branches below show it again where a
            // page needs it.
            case outlink:
                customTitleBar.contentBar.setVisibility(View.GONE);
                String outLinkCode = mFootListBean.getOutLinkCode();
                // In market-check mode some variants show the service list instead of the
                // out-link, and each such case breaks out before the link branches run.
                if (AppThemeInstance.getInstance().isAndroidMarketChecking(context)) {
                    if ((SiteUtil.isSiteVariant7() || SiteUtil.isSiteVariant1()
                            || TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1"))
                            && position == 1) {
                        fragment = (Fragment) ARouter.getInstance().build("/main/serviceListFragment").withBoolean("hideHeader", true).navigation();
                        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                        fragmentList.add(fragment);
                        break;
                    }
                    if (SiteUtil.isSiteVariant42() && !TextUtils.isEmpty(outLinkCode)
                            && outLinkCode.contains("MediaConvergenceXinhua-MSB")) {
                        fragment = (Fragment) ARouter.getInstance().build("/main/serviceListFragment").navigation();
                        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                        fragmentList.add(fragment);
                        break;
                    }
                    if (SiteUtil.isSiteVariant10() && !TextUtils.isEmpty(outLinkCode)
                            && outLinkCode.contains(Constants.circleName)) {
                        fragment = (Fragment) ARouter.getInstance().build("/main/serviceListFragment").navigation();
                        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                        fragmentList.add(fragment);
                        break;
                    }
                }
                // Client links use the O2O page unless the code contains nory=3; nory=1 turns off
                // the second constructor flag. If the theme colour cannot be parsed, the error is
                // printed and the colour bar keeps its old colour.
                if (ClientUtils.isClientUrl(outLinkCode) && !outLinkCode.contains("nory=3") && ConfigUtils.useO2OClientFragment()) {
                    fragment = O2OClientFragment.newInstance(outLinkCode, !outLinkCode.contains("nory=1"), false);
                    customTitleBar.contentBar.setVisibility(View.VISIBLE);
                    customTitleBar.setTopHeight(0);
                    customTitleBar.colorBar.setVisibility(View.VISIBLE);
                    try {
                        customTitleBar.colorBar.setBackgroundColor(Color.parseColor(Utils.getString(com.dravator.basic.core.R.string.o2o_theme_color)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (outLinkCode.startsWith("innerPage:service")) {
                    // Service inner pages get a white title bar with the tab name, except on
                    // variant 5; the page itself is a link fragment.
                    if (!SiteUtil.isSiteVariant5()) {
                        customTitleBar.contentBar.setVisibility(View.VISIBLE);
                        customTitleBar.colorBar.setVisibility(View.VISIBLE);
                        customTitleBar.colorBar.setBackgroundColor(Color.WHITE);
                        customTitleBar.setTopHeight(49);
                        customTitleBar.leftIcon.setVisibility(View.VISIBLE);
                        customTitleBar.titleText.setVisibility(View.VISIBLE);
                        customTitleBar.titleText.setText(mFootListBean.getName());
                        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "b24dddf30e1509708ced47750259336e")) {
                            customTitleBar.titleText.setTextColor(Color.BLACK);
                        } else {
                            Routes.applyThemeTextColor(customTitleBar.titleText);
                        }
                    }
                    fragment = Channel2FragmentUtils.createLinkFragment(context, new ChannelBean(outLinkCode), null);
                } else if (outLinkCode.startsWith("innerPage:alias-dgactivity") || outLinkCode.startsWith("innerPage:alias-quxian")) {
                    fragment = Channel2FragmentUtils.createLinkFragment(context, new ChannelBean(outLinkCode), null);
                } else if (outLinkCode.equals("mmpoliticalleader")) {
                    customTitleBar.contentBar.setVisibility(View.VISIBLE);
                    customTitleBar.colorBar.setVisibility(View.VISIBLE);
                    customTitleBar.colorBar.setBackgroundColor(Color.WHITE);
                    customTitleBar.setTopHeight(49);
                    customTitleBar.leftIcon.setVisibility(View.VISIBLE);
                    customTitleBar.titleText.setVisibility(View.VISIBLE);
                    customTitleBar.titleText.setText(mFootListBean.getName());
                    customTitleBar.titleText.setTextColor(Color.BLACK);
                    ChannelBean channelBean = new ChannelBean();
                    channelBean.setAlias("mmpoliticalleader");
                    fragment = Channel2FragmentUtils.createSpecialChannelFragment(context, channelBean);
                } else if (outLinkCode.equals("bhminsheng") || outLinkCode.equals("qhdqinjian") || outLinkCode.contains("pagingCapsule")) {
                    // The code is extracted from the out-link, and the static needSelectItem is
                    // passed on so the paging page opens at the sub-tab picked earlier with
                    // setCurrentPosition.
                    String caseId = UrlUtils.getCodeFromUrl(outLinkCode);
                    fragment = (Fragment) ARouter.getInstance().build("/main/PagingCapsuleFragment").withString("code", caseId).withInt("second_navigation", needSelectItem).navigation();
                } else {
                    // Other codes open in a web page, with the tab name added as the share title.
                    // Example: page?x=1 becomes page?x=1&hgWebShareTitle=Name, and page becomes
                    // page?hgWebShareTitle=Name.
                    StringBuilder sb = new StringBuilder(outLinkCode);
                    if (outLinkCode.contains("?")) {
                        sb.append("&");
                    } else {
                        sb.append("?");
                    }
                    String outLinkCodeNew = sb.append("hgWebShareTitle=").append(mFootListBean.getName()).toString();
                    fragment = UrlChannelFragment.newInstance(new WebBean(14, mFootListBean.getName(), outLinkCodeNew), position);
                }
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            // The type value is nested in a bundle stored under the key bundle, not set directly
            // as an extra.
            case paipai:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 210);
                fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation();
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            case scene:
                fragment = (Fragment) ARouter.getInstance().build("/news/fragment/liveNewFragment").navigation();
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
            default:
                fragment = TestFragment.newInstance(mFootListBean.getName(), null);
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType()));
                fragmentList.add(fragment);
                break;
        }
        // Drops null entries, such as a navigation call that produced no fragment; moduleList is
        // not trimmed, so the two lists can then differ in length.
        fragmentList.removeAll(Collections.singleton(null));
    }

    /**
     * Turns the channel result itself into a single channel with fixed sub-channel display
     * settings and the description foot; a null result gives null.
     */
    public ChannelBean buildShiTingChannel(ChannelListResult channelListResult) {
        if (channelListResult == null) {
            return null;
        }
        ChannelBean channel = new ChannelBean();
        channel.setId(channelListResult.getId());
        channel.setAlias(channelListResult.getAlias());
        channel.setChannelType(channelListResult.getChannelType());
        channel.setIsShowSub(1);
        channel.setSubChannelShowStyle(1);
        channel.setSourceType("inner");
        channel.setDescription("foot");
        return channel;
    }

    /**
     * True when the result's alias is one that Channel2FragmentUtils treats as a tab alias.
     */
    public boolean shouldUseTopBgChannelContainer(ChannelListResult channelResult) {
        return channelResult != null && Channel2FragmentUtils.isTabAlias(channelResult.getAlias());
    }

    /**
     * Replaces all pages with one page for the result's own channel and hides the title bar, so
     * that page draws its own top area.
     */
    public void displayTopBgChannelContainer(ChannelListResult channelResult) {
        ChannelBean channelData = buildShiTingChannel(channelResult);
        if (channelData == null) {
            return;
        }
        if (customTitleBar != null) {
            customTitleBar.setVisibility(View.GONE);
        }
        channelDataList.clear();
        mDataList.clear();
        fragmentList.clear();
        moduleList.clear();
        channelDataList.add(channelData);
        fragmentList.add(getChannelFragment(channelData));
        moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType(), channelData.getName(), channelData.getId()));
        viewPagerAdapter.replaceFragments(fragmentList);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_main;
    }

    /**
     * Looks up the views from fragment_main; magicIndicator is not among them, because it comes
     * from the title bar.
     */
    public void bindView(View view) {
        rootMain = (RelativeLayout) view.findViewById(R.id.main_fragment_root);
        customTitleBar = (CustomTitleBar) view.findViewById(R.id.custom_title_bar);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        ivPublish = (ImageView) view.findViewById(R.id.iv_publish);
        ivHomeBg = (ImageView) view.findViewById(R.id.iv_bg);
    }

    @Override
    public void initData() {
        // Bundle.getInt gives 0 when the key is missing, so both cases open the home tab.
        mIdx = getArguments() == null ? 0 : getArguments().getInt(FOOT_INDEX);
        mAppTheme = AppThemeInstance.getInstance().getAppTheme();

        // An index outside the foot list leaves mFootListBean null, and the next step replaces it
        // with a default news entry.
        if (mIdx >= 0 && mIdx < mAppTheme.getFootList().size()) {
            mFootListBean = mAppTheme.getFootList().get(mIdx);
        }

        if (mFootListBean == null) {
            mFootListBean = new FootListBean();
            mFootListBean.setToolType(AppTheme.ToolType.news.name());
        }

        bindView(rootView);

        if (noLazyLoad()) { //非懒加载
            initAll();
        }

        // Variant 10 resets the status-bar style each time a tab's data is set up.
        if (SiteUtil.isSiteVariant10()) {
            SystemBarUtils.resetStatusBarStyle(activity);
        }
    }

    /**
     * Tabs built right away in initData: the home tab, every outlink tab, and the second tab on
     * variant 11. Other tabs wait for onLazyLoadResume.
     */
    private boolean noLazyLoad() {
        if (mIdx == 0) {
            return true;
        }
        // An unknown tool-type string makes valueOf throw here as well.
        if (mFootListBean != null && AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(mFootListBean.getToolType())) {
            return true;
        } else if (SiteUtil.isSiteVariant11() && mIdx == 1) {
            return true;
        }
        return false;
    }

    /**
     * Uses the local cache when one exists.
     */
    public void requestChannelData(FootListBean footListBean) {
        requestChannelData(footListBean, true);
    }

    /**
     * Partner sites show the animated loader; other sites show the network loading view.
     */
    public void showLoading() {
        if (ConfigUtils.isPartnerSite()) {
            emptyLayout.setErrorType(EmptyLayout.GIF_LOAD);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    /**
     * @param useCache false 不从本地取缓存
     */
    public void requestChannelData(FootListBean footListBean, boolean useCache) {
        showLoading();
        if (presenter == null) {
            // The presenter is created the first time a channel request needs one.
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        // The channels are requested as children of the tab's channel; local sorting lets a saved
        // order override the server order.
        ChannelListParams params = new ChannelListParams();
        params.setPid(footListBean.getChannelId());
        params.setUseCache(useCache);
        //设置参数（本地排序）
        params.setUseLocalSort(true);
        presenter.getChannelList(params);
    }

    public Fragment getChannelFragment(ChannelBean bean) {
        return Channel2FragmentUtils.createChannelFragment(context, bean);
    }

    /**
     * Out-link code that opens the child-channel pop-up menu; a variant can return a different
     * code.
     */
    public String getChildChannelMenu() {
        return "child_channel_menu";
    }

    /**
     * Turns the icon 45 degrees, creates the popup on first use with dismissal on outside taps and
     * a transparent background, and shows it anchored on the icon; the dismiss listener gets the
     * same icon.
     */
    public void onChildChannelMenuClick(View icon, String outLink) {
        if (icon != null) {
            icon.animate().rotation(45F);
        }
        if (toolbarPop == null) {
            toolbarPop = new CommonHomeToolbarPop(context, outLink);
            toolbarPop.setOutSideDismiss(true);
            toolbarPop.setBackgroundColor(0);
            toolbarPop.setOnDismissListener(new MainFragmentMenuDismissListener(icon));
        }
        toolbarPop.showPopupWindow(icon);
    }

    public MagicIndicator getMagicIndicatorContent() {
        return customTitleBar.getMagicIndicatorContent();
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Empty presenter callbacks here; variants that request these merged home or service results
     * handle them.
     */
    @Override
    public void handleHomeResult(MainNewsFragmentPresenter.HomeMergeData data) {

    }

    public void handleSGYHomeResult(SGYHomeMergeData data, Observable httpCall) {

    }

    public void handleSGYServiceResult(SGYHomeMergeData data) {

    }

    @Override
    public void handleUserFrequentServiceResult(ServiceBeanResult result) {

    }

    @Override
    public void handleSGYUserFrequentServiceResult(MiniProgramBeanResult result) {

    }

    /**
     * Tab-strip adapter: one tab per title in mDataList, an image tab when the channel asks for a
     * logo, and otherwise a text tab whose colours and indicator depend on the tab style, site
     * variant and indicator tag.
     */
    public CommonNavigatorAdapter initMagicNavigator() {
        return new MainFragmentChannelTabAdapter(this) {
            @Override
            public int getCount() {
                // The tab count comes from mDataList, so titles and pages must stay in step.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Reads the channel at the same index, which relies on channelDataList and
                // mDataList being built together in loadChannelList.
                if (channelDataList != null && !channelDataList.isEmpty()) {
                    ChannelBean channelData = channelDataList.get(index);
                    if (shouldUseChannelLogo(channelData)) {
                        return getChannelLogo(context, index, channelData);
                    }
                }
                // Text tabs nest the title view in a ConstraintLayout so an indicator view can be
                // constrained to the title.
                ChannelTitleView scaleTransitionPagerTitleView = new ChannelTitleView(context);
                if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") || SiteUtil.isSiteVariant16()) {
                    if (index == 0) {
                        scaleTransitionPagerTitleView.setPadding(SizeUtils.dp2px(9), 0, 0, 0);
                    }
                }
                ConstraintLayout constraintLayout = new ConstraintLayout(context);
                Main2ChannelTitleView main2ChannelTitleView = new Main2ChannelTitleView(context);
                ConstraintLayout.LayoutParams main2ChannelTitleViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                main2ChannelTitleViewParams.topToTop = ConstraintSet.PARENT_ID;
                main2ChannelTitleViewParams.bottomToBottom = ConstraintSet.PARENT_ID;
                main2ChannelTitleViewParams.startToStart = ConstraintSet.PARENT_ID;
                main2ChannelTitleViewParams.endToEnd = ConstraintSet.PARENT_ID;
                if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") || SiteUtil.isSiteVariant16()) {
                    main2ChannelTitleViewParams.topMargin = SizeUtils.dp2px(-1);
                }
                constraintLayout.addView(main2ChannelTitleView, main2ChannelTitleViewParams);
                scaleTransitionPagerTitleView.setContentView(constraintLayout);
                boolean showCategoryIndicators = ConfigUtils.showCategoryIndicators();
                boolean channelNavigatorWhite = isChannelNavigatorWhite();
                // Home style 1 gives divider-separated tabs; styles -1, -2 and -3 with category
                // indicators give a dot, an arc image and a bottom image. Style -3 also applies
                // beyond the home tab on variants 58 and 11.
                boolean topType = mIdx == 0 && AppThemeInstance.getInstance().getHomeTitleChannelStyle() == 1;
                boolean merge11 = mIdx == 0 && AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -1 && showCategoryIndicators;
                boolean merge12 = mIdx == 0 && AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -2 && showCategoryIndicators;
                boolean merge13 = (mIdx == 0 || SiteUtil.isSiteVariant58() || SiteUtil.isSiteVariant11())
                        && AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -3 && showCategoryIndicators;
                // Colours and indicators are applied only when createFragmentList has tagged the
                // indicator; untagged tabs keep the title view's own defaults.
                if (magicIndicator != null && magicIndicator.getTag() != null) {
                    int appThemeColor = AppThemeInstance.getInstance().getAppThemeColor();
                    boolean isRightTopBar = (Boolean) magicIndicator.getTag();
                    View indicatorView = null;
                    if (merge11 || merge12 || merge13) {
                        if (merge11) {
                            indicatorView = new View(context);
                            if (AppThemeInstance.getInstance().getThemeColorCode() == 0) {
                                indicatorView.setBackgroundResource(R.drawable.shape_channel_indicator_point_blue);
                            } else {
                                indicatorView.setBackgroundResource(R.drawable.shape_channel_indicator_point_red);
                            }
                        } else if (merge12) {
                            indicatorView = new ImageView(context);
                            ((ImageView) indicatorView).setImageResource(R.drawable.ic_channel_indicator_radian);
                        } else {
                            indicatorView = new ImageView(context);
                            if (SiteUtil.isSiteVariant46() || SiteUtil.isSiteVariant11()) {
                                ((ImageView) indicatorView).setImageResource(R.drawable.ic_channel_indicator_bottom_gnh);
                            } else if (SiteUtil.isSiteVariant44()) {
                                ((ImageView) indicatorView).setImageResource(R.drawable.ic_channel_indicator_bottom_radian_eeds);
                            } else if (SiteUtil.isSiteVariant2()
                                    || SiteUtil.isSiteVariant18()
                                    || SiteUtil.isSiteVariant7()
                                    || SiteUtil.isSiteVariant3()) {
                                ((ImageView) indicatorView).setImageResource(R.drawable.ic_channel_indicator_bottom_radian_white);
                            } else if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")
                                    || SiteUtil.isSiteVariant16()) {
                                FootNavAdapter.showApngResource(context, ((ImageView) indicatorView), R.mipmap.pzh_channel_indicator, 1);
                            } else if (SiteUtil.isSiteVariant19()) {
                                ((ImageView) indicatorView).setImageResource(R.drawable.ic_channel_indicator_bottom_radian_bz);
                            } else {
                                ((ImageView) indicatorView).setImageResource(R.drawable.ic_channel_indicator_bottom_radian);
                            }
                        }
                        // The indicator starts invisible; the tab's change listener gets the same
                        // container.
                        indicatorView.setId(R.id.circle);
                        indicatorView.setVisibility(View.INVISIBLE);
                        ConstraintLayout.LayoutParams indicatorViewParams;
                        // The bottom image is centred under the title; the dot styles use an 8 dp
                        // view at the title's top-end corner instead.
                        if (merge13) {
                            if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") || SiteUtil.isSiteVariant16()) {
                                main2ChannelTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                indicatorViewParams = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(28), ViewGroup.LayoutParams.WRAP_CONTENT);
                                indicatorViewParams.topToBottom = R.id.channelNameTv;
                                indicatorViewParams.startToStart = R.id.channelNameTv;
                                indicatorViewParams.endToEnd = R.id.channelNameTv;
                                indicatorViewParams.topMargin = SizeUtils.dp2px(-1);
                                ((ImageView) indicatorView).setAdjustViewBounds(true);
                            } else {
                                if (SiteUtil.isSiteVariant19()
                                        || SiteUtil.isSiteVariant20() || SiteUtil.isSiteVariant11()) {
                                    main2ChannelTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                }
                                indicatorViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                indicatorViewParams.topToBottom = R.id.channelNameTv;
                                indicatorViewParams.startToStart = R.id.channelNameTv;
                                indicatorViewParams.endToEnd = R.id.channelNameTv;
                                if (SiteUtil.isSiteVariant20()) {
                                    indicatorViewParams.topMargin = SizeUtils.dp2px(3);
                                } else {
                                    indicatorViewParams.topMargin = SizeUtils.dp2px(2);
                                }

                            }
                        } else {
                            indicatorViewParams = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                            indicatorViewParams.topToTop = R.id.channelNameTv;
                            indicatorViewParams.endToEnd = R.id.channelNameTv;
                            indicatorViewParams.rightMargin = SizeUtils.dp2px(2);
                        }
                        // The title needs its id before the indicator is added, because the
                        // indicator's constraints refer to that id.
                        main2ChannelTitleView.setId(R.id.channelNameTv);
                        constraintLayout.addView(indicatorView, indicatorViewParams);
                        if (mIdx == 0 && merge13 && (SiteUtil.isSiteVariant19() || SiteUtil.isSiteVariant22()
                                || TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")
                                || SiteUtil.isSiteVariant16() || SiteUtil.isSiteVariant18()
                                || SiteUtil.isSiteVariant7() || SiteUtil.isSiteVariant3())) {
                            main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.white_p80));
                            main2ChannelTitleView.setSelectedColor(getResources().getColor(R.color.white));
                        } else {
                            if (SiteUtil.isSiteVariant20()) {
                                main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.black));
                            } else {
                                main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.color_80));
                            }
                            if (SiteUtil.isSiteVariant2()) {
                                main2ChannelTitleView.setSelectedColor(getResources().getColor(R.color.black));
                                main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.black));
                            } else if (SiteUtil.isSiteVariant46() || SiteUtil.isSiteVariant11()) {
                                main2ChannelTitleView.setSelectedColor(getResources().getColor(R.color.black));
                                main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.black_60));
                            } else if (SiteUtil.isSiteVariant44() || SiteUtil.isSiteVariant23() || SiteUtil.isSiteVariant58()) {
                                main2ChannelTitleView.setSelectedColor(getResources().getColor(R.color.black));
                            } else {
                                main2ChannelTitleView.setSelectedColor(getResources().getColor(
                                        !merge12 && !merge13 ? R.color.color_34 : R.color.color_theme_blue));
                            }
                        }
                    } else if (isRightTopBar) {
                        // With the content-bar tag, night mode takes precedence over style 1,
                        // variant 12 and the theme's channel-nav colours.
                        if (NightMode.SingleHolder.INSTANCE.nightMode) {
                            main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                            main2ChannelTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                        } else if (topType) {
                            main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.theme_first_text_color));
                            main2ChannelTitleView.setSelectedColor(appThemeColor);
                        } else if (SiteUtil.isSiteVariant12()) {
                            main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.white_p80));
                            main2ChannelTitleView.setSelectedColor(getResources().getColor(R.color.white));
                        } else {
                            main2ChannelTitleView.setNormalColor(ResourceUtil.parseColor(mAppTheme.getStyle().getChannelNav().getDefaultColor()));
                            main2ChannelTitleView.setSelectedColor(!SiteUtil.isSiteVariant14() && !SiteUtil.isSiteVariant17()
                                    && !SiteUtil.isSiteVariant40() && !SiteUtil.isSiteVariant52()
                                    ? appThemeColor : context.getColor(R.color.black));
                        }
                    } else {
                        // The top-middle scheme's normal colour comes from a chain: solemn mode
                        // gives a fixed grey, then the rft or wemedia tab colours, then the white
                        // theme's top-nav colour, and otherwise white.
                        String defaultColorString = AppThemeInstance.getInstance().isSolemn() ? "#474747"
                                : AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(mFootListBean.getToolType())
                                ? mAppTheme.getStyle().getRft().getTabDefaultColor()
                                : AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(mFootListBean.getToolType())
                                ? mAppTheme.getStyle().getWemedia().getTabDefaultColor()
                                : AppThemeInstance.getInstance().isWhiteTheme()
                                ? mAppTheme.getStyle().getTopNav().getDefaultColor() : "#ffffff";
                        int defaultColor;
                        // The festive white look overrides the configured normal colour with
                        // translucent white.
                        if (isFollowFestiveWhite()) {
                            defaultColor = context.getColor(R.color.white_p80);
                        } else {
                            defaultColor = ResourceUtil.parseColor(defaultColorString);
                        }
                        // The selected colour is black only for the white theme without the
                        // festive look; otherwise it is white.
                        int selectedColor = !isFollowFestiveWhite() && AppThemeInstance.getInstance().isWhiteTheme()
                                ? Color.BLACK : context.getColor(R.color.white);
                        // Variant 8's third tab uses dark titles in both states.
                        if (SiteUtil.isSiteVariant8() && mIdx == 2) {
                            defaultColor = context.getColor(R.color.black_40);
                            selectedColor = Color.BLACK;
                        }
                        main2ChannelTitleView.setNormalColor(defaultColor);
                        main2ChannelTitleView.setSelectedColor(selectedColor);
                    }
                    // Style 1 adds a divider on the right of every tab but the last and 11 dp left
                    // padding; only the last tab gets right padding. Example: with three tabs,
                    // tabs 0 and 1 have dividers and tab 2 has padding on both sides.
                    if (topType) {
                        boolean isEnd = index == mDataList.size() - 1;
                        if (!isEnd) {
                            Drawable sideLine;
                            if (channelNavigatorWhite) {
                                sideLine = context.getDrawable(R.drawable.shape_divider_white_10_1);
                            } else {
                                sideLine = context.getDrawable(R.drawable.shape_divider_gray_10_1);
                            }
                            if (sideLine != null) {
                                sideLine.setBounds(0, 0, sideLine.getMinimumWidth(), sideLine.getMinimumHeight());
                                main2ChannelTitleView.setCompoundDrawablePadding((int) DeviceUtils.dpToPx(context, 11));
                                main2ChannelTitleView.setCompoundDrawables(null, null, sideLine, null);
                            }
                        }
                        main2ChannelTitleView.setPadding((int) DeviceUtils.dpToPx(context, 11), 0,
                                isEnd ? (int) DeviceUtils.dpToPx(context, 11) : 0, 0);
                    }
                    // A white tab strip overrides the colours chosen above and tints any image
                    // indicator white.
                    if (channelNavigatorWhite) {
                        main2ChannelTitleView.setNormalColor(getResources().getColor(R.color.white_p80));
                        main2ChannelTitleView.setSelectedColor(getResources().getColor(R.color.white));
                        if (indicatorView instanceof ImageView) {
                            ((ImageView) indicatorView).setColorFilter(Color.WHITE);
                        }
                    } else if (indicatorView instanceof ImageView) {
                        // Without a white strip, image indicators are tinted white on variants 22
                        // and 19, tinted with the theme colour on the listed variants, and left as
                        // they are elsewhere.
                        if (!SiteUtil.isSiteVariant22()
                                && !TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")
                                && !SiteUtil.isSiteVariant19()) {
                            if (SiteUtil.isSiteVariant23() || SiteUtil.isSiteVariant1()
                                    || SiteUtil.isSiteVariant20()
                                    || SiteUtil.isSiteVariant2()) {
                                ((ImageView) indicatorView).setColorFilter(appThemeColor);
                            }
                        } else {
                            ((ImageView) indicatorView).setColorFilter(context.getColor(R.color.white));
                        }
                    }
                    // Empty hook by default, so a variant can add a gradient to the title and
                    // indicator.
                    setChannelNavigatorGradient(main2ChannelTitleView, indicatorView, index);
                }
                // The title comes from mDataList at the same index as the page.
                main2ChannelTitleView.setText(mDataList.get(index));
                main2ChannelTitleView.setNeedBold(isChannelNavigatorTitleBold());
                // A tap on a text tab scrolls to its page with animation, unlike image tabs.
                main2ChannelTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                if (SiteUtil.isSiteVariant40()) {
                    main2ChannelTitleView.setPadding((int) DeviceUtils.dpToPx(context, 8), 0, (int) DeviceUtils.dpToPx(context, 8), 0);
                }
                if (SiteUtil.isSiteVariant52()) {
                    int paddingLeft = index == 0 ? 16 : 8;
                    main2ChannelTitleView.setPadding((int) DeviceUtils.dpToPx(context, paddingLeft), 0, (int) DeviceUtils.dpToPx(context, 8), 0);
                }
                // Read from app config when the key exists, otherwise true only on variants 3 and
                // 1. With a single full-screen short-video channel, the tab title is cleared.
                boolean footerFullVideoShowTitle = AppConfigHas.hasAppConfig("footerFullVideoShowTitle") ? AppConfigBoolean.getAppConfigBoolean("footerFullVideoShowTitle") :
                        SiteUtil.isSiteVariant3() || SiteUtil.isSiteVariant1();
                if (footerFullVideoShowTitle && channelDataList.size() == 1) {
                    ChannelBean channelBean = channelDataList.get(index);
                    String alias = channelBean.getAlias();
                    boolean isContainTag = alias.contains("smallvideo_fullscreen");
                    if (isContainTag) {
                        main2ChannelTitleView.setText("");
                    }
                }

                if (channelDataList != null && !channelDataList.isEmpty()) {
                    ChannelBean channelBean = channelDataList.get(index);
                    String alias = channelBean.getAlias();
                    // && binds tighter than ||, so the test is (non-empty alias containing
                    // local_anqing) or an exact match with one of the other three aliases.
                    if (!TextUtils.isEmpty(alias) && alias.contains("local_anqing") || "local_eerduosi".equals(alias)
                            || "local_zhizhiguiyang".equals(alias) || "local_wulanchabu".equals(alias)) {
                        main2ChannelTitleView.setDrawableRight(R.drawable.ic_qiqu_location);
                    }
                }
                final int pagerIndex = index;

                // The change listener gets the title, the three style flags and the container, so
                // it can update the tab when selection changes.
                scaleTransitionPagerTitleView.setOnPagerTitleChangeListener(new MainFragmentChannelTitleChangeListener(main2ChannelTitleView, merge11, merge12, merge13, constraintLayout));
                if (SiteUtil.isSiteVariant46()) {
                    // On variant 46, tapping the selected text tab also offers a channel shortcut.
                    scaleTransitionPagerTitleView.setOnInterceptClickListener(new MainFragmentChannelTabShortcutListener(this, pagerIndex));
                }
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A null result from getPageIndicator means the strip draws no line indicator.
                return getPageIndicator();
            }
        };
    }

    /**
     * The strip is white when there are channels and the current page is a full-screen short-video
     * page, the live shop flag is set, the festive white look applies, or the home tab has a
     * custom background colour (anything but 0 and -1).
     */
    public boolean isChannelNavigatorWhite() {
        if (channelDataList.isEmpty()) {
            return false;
        }
        int currentItem = viewPager.getCurrentItem();
        boolean isSelectShortVideoFullscreenChannel = false;
        if (fragmentList != null && currentItem >= 0 && currentItem < fragmentList.size()) {
            isSelectShortVideoFullscreenChannel = fragmentList.get(currentItem) instanceof ShortVideoFullscreenFragment;
        }
        int homeChannelBackgroundColor = AppThemeInstance.getInstance().getHomeChannelBackgroundColor();
        return isSelectShortVideoFullscreenChannel || this.isSelectLiveExplorationShopChannel || isFollowFestiveWhite() || (this.mIdx == 0 && homeChannelBackgroundColor != 0 && homeChannelBackgroundColor != -1);
    }

    /**
     * The festive white look applies in festive or new festive mode, except on variants 21 and 58.
     */
    private boolean isFollowFestiveWhite() {
        return !SiteUtil.isSiteVariant21()
                && !SiteUtil.isSiteVariant58()
                && (AppThemeInstance.getInstance().isFestive() || ConfigUtils.isNewFestive());
    }

    public boolean isChannelNavigatorTitleBold() {
        return !SiteUtil.isSiteVariant24();
    }

    /**
     * Empty here; the tab builder calls it last for each text tab.
     */
    public void setChannelNavigatorGradient(Main2ChannelTitleView main2ChannelTitleView, View indicatorView, int index) {

    }

    /**
     * No line indicator for a single tab, the festive white look, variants 58 and 11, or home tabs
     * whose style already draws its own indicator or that hide category indicators.
     */
    public IPagerIndicator getPageIndicator() {
        if (mDataList.size() == 1 || isFollowFestiveWhite() || SiteUtil.isSiteVariant58() || SiteUtil.isSiteVariant11()) {
            return null;
        }
        if (mIdx == 0 && (AppThemeInstance.getInstance().getHomeTitleChannelStyle() == 1
                || AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -2 || AppThemeInstance.getInstance().getHomeTitleChannelStyle() == -3
                || !ConfigUtils.showCategoryIndicators())) {
            return null;
        }
        // Colours are set only for tagged indicators. A white strip gives white; otherwise the
        // white theme uses the theme colour, and other themes use -1 (white) on tabs other than
        // home and variant 8's third tab, and the theme colour on those two.
        LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
        if (magicIndicator != null && magicIndicator.getTag() != null) {
            boolean channelNavigatorWhite = isChannelNavigatorWhite();
            if (channelNavigatorWhite) {
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
            } else {
                int color;
                if (AppThemeInstance.getInstance().isWhiteTheme()) {
                    color = AppThemeInstance.getInstance().getAppThemeColor();
                } else {
                    color = (mIdx != 0 && !(SiteUtil.isSiteVariant8() && mIdx == 2)) ? -1 : AppThemeInstance.getInstance().getAppThemeColor();
                }
                linePagerIndicator.setColors(color);
            }
        }
        return linePagerIndicator;
    }

    /**
     * A channel shows a logo for the alias nxw, for the alias xx on variant 42, when its
     * description contains showlogo, or when its alias starts with showlogo.
     */
    private boolean shouldUseChannelLogo(ChannelBean bean) {
        if (bean == null) {
            return false;
        }
        String alias = bean.getAlias();
        String logoDesc = bean.getDescription();
        return "nxw".equals(alias) || (SiteUtil.isSiteVariant42() && "xx".equals(alias))
                || !TextUtils.isEmpty(logoDesc) && logoDesc.contains("showlogo")
                || !TextUtils.isEmpty(alias) && alias.startsWith("showlogo");
    }

    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the full-size image is fetched at high
     * priority and kept in the disk cache, ready before the logo tab loads it.
     */
    private static void preLoadChannelLogoImage(Context context, String url) {
        Glide.with(context).load(url).priority(Priority.HIGH).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.ALL).preload();
    }

    /**
     * Negative indexes are ignored. The index is also kept in static needSelectItem, shared by
     * every instance, so a paging page created later opens at it.
     */
    public void setCurrentPosition(int index) {
        if (index < 0) {
            return;
        }
        needSelectItem = index;
        // With no pages yet, the index is remembered for loadChannelList and written straight into
        // the pager, so the first pages open there.
        if (fragmentList.size() == 0) {
            selectPosition = index;
            setViewPaperCurrentItem(index);
        } else {
            // A tab made of one paging page passes the index to that page; otherwise the pager
            // itself moves.
            if (fragmentList.size() == 1 && fragmentList.get(0) instanceof PagingCapsuleFragment) {
                ((PagingCapsuleFragment) fragmentList.get(0)).setCurrentPosition(index);
            } else {
                setDefaultPosition(index);
            }
        }
    }

    /**
     * Picks a child tab inside a page. selectPosition records the page, but the pager is not moved
     * here.
     */
    public void setThirdChannelCurrentPosition(int position, int childPosition) {
        if (position < 0) {
            return;
        }
        selectPosition = position;
        if (fragmentList.size() > 0 && viewPagerAdapter != null) {
            // When pages exist, the adapter's current fragment gets the child index, whether it is
            // a child-channel page or a nested MainFragment, and then the page-change handling
            // runs for position.
            Fragment fragment = viewPagerAdapter.currentFragment;
            if (fragment instanceof ChildChannelFragment) {
                ((ChildChannelFragment) fragment).setCurrentPosition(childPosition);
            } else if (fragment instanceof MainFragment) {
                ((MainFragment) fragment).setCurrentPosition(childPosition);
            }
            handleChannelPageChange(position);
            return;
        }
        // Pages are not created yet: apply the selection once the pager has laid out its fragments
        viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Before any pages exist, it waits for the first layout in which the adapter has
                // fragments, applies the child selection then, and removes the listener so it runs
                // only once.
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter instanceof NewsFragmentStateAdapter
                        && ((NewsFragmentStateAdapter) adapter).fragments.size() > 0) {
                    Fragment current = ((NewsFragmentStateAdapter) adapter).currentFragment;
                    if (current instanceof ChildChannelFragment) {
                        // On variant 21, child index 3 sets the live shop flag, which keeps the
                        // full-screen styling on page changes.
                        if (SiteUtil.isSiteVariant21() && childPosition == 3) {
                            isSelectLiveExplorationShopChannel = true;
                        }
                        ((ChildChannelFragment) current).setCurrentPosition(childPosition);
                        selectPosition = position;
                    }
                    handleChannelPageChange(position);
                    viewPager.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * Writes ViewPager's private mCurItem field directly.
     */
    public void setViewPaperCurrentItem(int index) {
        try {
            // Sets the field without calling any OnPageChangeListener; an exception, such as a
            // missing field, is printed and ignored.
            Field mCurItemFiles = ViewPager.class.getDeclaredField("mCurItem");
            mCurItemFiles.setAccessible(true);
            mCurItemFiles.setInt(viewPager, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also records currentPosition, because setCurrentItem does not call onPageSelected when the
     * index is already current.
     */
    public void setDefaultPosition(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
        currentPosition = index;
    }

    /**
     * Posted so the layout change runs after the current pass: without the BELOW rule, the pager
     * extends under the title bar.
     */
    public void selectFullscreenChannel() {
        viewPager.post(this::clearTitleBarBelowRule);
    }

    private void clearTitleBarBelowRule() {
        if (viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            params.removeRule(RelativeLayout.BELOW);
            viewPager.setLayoutParams(params);
        }
    }

    /**
     * Does nothing without the pull title view or when the channel is already shown. Otherwise it
     * replaces the pages with that one channel; a channel without a source type leaves the pager
     * empty.
     */
    private void loadPullChannel(List<ChannelBean> channelList, int index) {
        if (customTitleBar.getPullChannelTV() == null || customTitleBar.getPullChannelTV().getText().toString().equals(channelList.get(index).getName())) {
            return;
        }
        moduleList.clear();
        fragmentList.clear();
        Fragment fragment;

        customTitleBar.getPullChannelTV().setText(channelList.get(index).getName());
        ChannelBean channelData = channelList.get(index);
        if (!TextUtils.isEmpty(channelData.getSourceType())) {
            com.dravator.module_uar.statistic.Module module = new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType(), channelData.getName(), channelData.getId());
            moduleList.add(module);
            fragment = getChannelFragment(channelData);
            fragmentList.add(fragment);
        }
        viewPagerAdapter.replaceFragments(fragmentList);
    }

    /**
     * The home tab's bar gets top height 0. Other tabs keep 49 with a transparent colour bar, and
     * variants 5, 3 and 1 hide the whole title bar when the tab has only one channel.
     */
    public void selectShortVideoFullscreenChannel() {
        if (mIdx == 0) {
            selectShortVideoFullscreenChannel(0);
        } else {
            selectShortVideoFullscreenChannel(49);
            customTitleBar.colorBar.setBackgroundColor(Color.TRANSPARENT);
        }
        if (SiteUtil.isSiteVariant5() || SiteUtil.isSiteVariant3() || SiteUtil.isSiteVariant1()) {
            if (channelDataList != null && channelDataList.size() == 1) {
                if (customTitleBar != null) {
                    customTitleBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets the flag before redrawing the navigator, so isChannelNavigatorWhite sees it and the
     * titles turn white. The main activity is told to switch to black mode, and the pager moves
     * under the bar.
     */
    public void selectShortVideoFullscreenChannel(int topHeight) {
        isSelectShortVideoFullscreenChannel = true;
        EventBus.getDefault().post(new MainActivityBlackModeSetEvent(true));
        customTitleBar.setTopHeight(topHeight);
        customTitleBar.navIcon.setColorFilter(Color.WHITE);
        customTitleBar.setBackgroundColor(Color.TRANSPARENT);
        magicIndicator.getNavigator().notifyDataSetChanged();
        selectFullscreenChannel();
    }

    /**
     * Empty hook; it runs on page changes that neither enter nor leave full-screen mode.
     */
    public void unselectShortVideoFullscreenChannelForDynamic() {

    }


    /**
     * Posted, like the reverse step, so the pager is placed below the title bar again after the
     * current layout pass.
     */
    public void resetViewPagerLayout() {
        viewPager.post(this::applyTitleBarBelowLayout);
    }

    private void applyTitleBarBelowLayout() {
        if (viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.custom_title_bar);
            viewPager.setLayoutParams(params);
        }
    }

    /**
     * Undoes the full-screen styling: clears the flag, restores height 49, and builds a new
     * navigator with the cached adapter so the titles take their normal colours.
     */
    public void unselectShortVideoFullscreenChannel() {
        isSelectShortVideoFullscreenChannel = false;
        EventBus.getDefault().post(new MainActivityBlackModeSetEvent(false));
        customTitleBar.setTopHeight(49);
        customTitleBar.navIcon.setColorFilter(0);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(getMagicNavigator());
        magicIndicator.setNavigator(commonNavigator);
        resetViewPagerLayout();
    }

    /**
     * Hides the loading view first. A non-empty result replaces mChannelList and becomes pages,
     * and an empty or null result hides the pager and shows the no-data view.
     */
    @Override
    public void handleChannelResult(ChannelListResult channelListResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (channelListResult != null && channelListResult.getList() != null && !channelListResult.getList().isEmpty()) {
            mChannelList = channelListResult;
            // A tab-alias result gets the single top-background page and skips the float and
            // statistics setup below.
            if (shouldUseTopBgChannelContainer(channelListResult)) {
                displayTopBgChannelContainer(channelListResult);
                return;
            }
            // For channelShow 2 the tab's top nav must exist here, because its navigation list is
            // read without a null check.
            if (mFootListBean.getChannelShow() == 2
                    && getNewsChannelType(mFootListBean.getTopNav().getNavList()) == NavListBean.ChannelType.pull) {
                loadPullChannel(channelListResult.getList(), 0);
            } else {
                loadChannelList(channelListResult.getList());
            }
            // Runs after the pages exist, because choosing the float host looks at the pages.
            handleFirstScreenFloat();
            if (channelStatisticManager == null && viewPager != null && viewPagerAdapter != null && channelDataList != null) {
                channelStatisticManager = new ChannelStatisticManager(this, viewPager, viewPagerAdapter, channelDataList);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * The last top-nav entry whose tool type is channel decides; its channelType string must name
     * a NavListBean.ChannelType constant. The result is null when there is no such entry or its
     * type is empty.
     */
    private NavListBean.ChannelType getNewsChannelType(List<NavListBean> navLists) {
        String channelType = null;
        if (navLists != null && !navLists.isEmpty()) {
            for (NavListBean navList : navLists) {
                if (navList != null && !TextUtils.isEmpty(navList.getToolType())) {
                    AppTheme.ToolType type = AppTheme.ToolType.valueOf(navList.getToolType());
                    if (type == AppTheme.ToolType.channel) {
                        channelType = navList.getChannelType();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(channelType)) {
            return NavListBean.ChannelType.valueOf(channelType);
        }
        return null;
    }

    /**
     * Rebuilds every page list from a channel list and picks the page to open: a requested alias,
     * otherwise the default channel code on the home tab, otherwise page 0.
     */
    public void loadChannelList(List<ChannelBean> list) {
        channelDataList.clear();
        mDataList.clear();
        fragmentList.clear();
        moduleList.clear();

        // Fixed channels move to the front in their original order. Example: [A, F1, B, F2] with
        // F1 and F2 fixed: A gives [A], F1 goes in at 0, B is appended, and F2 goes in at 1,
        // giving [F1, F2, A, B].
        List<ChannelBean> dataList = new ArrayList<>();
        // fixed channels are placed at the front, in their original order
        int fixedIndex = 0;
        // In market-check mode, variants 9 and 44 drop their live channels.
        boolean availableOnGXMarket = AppThemeInstance.getInstance().isAndroidMarketChecking(context);
        for (ChannelBean bean : list) {
            if (bean == null) {
                continue;
            }
            if (availableOnGXMarket) {
                if (SiteUtil.isSiteVariant9()) {
                    if (TextUtils.equals(bean.getAlias(), "zhibo") && TextUtils.equals(bean.getSourceType(), "live")) {
                        continue;
                    }
                }
                if (SiteUtil.isSiteVariant44()) {
                    if (TextUtils.equals(bean.getAlias(), "zhibo2")) {
                        continue;
                    }
                }
            }
            if (bean.getIsFixed() == 1) {
                dataList.add(fixedIndex++, bean);
            } else {
                dataList.add(bean);
            }
        }
        // Recorded before the loop, because the loop may set selectChannelAlias from the default
        // channel; page selection below still follows this first state.
        boolean noSelectChannel = TextUtils.isEmpty(selectChannelAlias);

        String defaultChannelCode = ChannelUtil.getDefaultChannelCode();
        ChannelBean defaultChannel = null;

        for (int i = 0; i < dataList.size(); i++) {
            ChannelBean channelData = dataList.get(i);
            if (channelData == null) {
                continue;
            }
            // The home tab keeps only default-sub and fixed channels. Each kept channel's index is
            // its position in the sorted list, and the channel matching the default code gets
            // index 0 and, if nothing was requested, becomes the one to select.
            if (mIdx == 0) {
                if (channelData.getIsDefaultSub() == 1 || channelData.getIsFixed() == 1) {
                    channelData.setIndex(i);
                    if (TextUtils.equals(channelData.getAlias(), defaultChannelCode)) {
                        channelData.setIndex(0);
                        if (noSelectChannel) {
                            selectChannelAlias = channelData.getAlias();
                        }
                        defaultChannel = channelData;
                    }
                } else {
                    continue;
                }
            }
            // Logo images are loaded into the cache before their tabs are drawn.
            if (shouldUseChannelLogo(channelData)) {
                //预加载channel标题图片到缓存中
                String iconUrl = channelData.getThumb();
                String iconUrlPressed = channelData.getLogoTwo();
                preLoadChannelLogoImage(context, iconUrl);
                preLoadChannelLogoImage(context, iconUrlPressed);
            }
            channelDataList.add(channelData);
            // The requested channel opens only if it is default-sub or fixed, on any tab. Example:
            // the default channel kept third sets selectPosition to 2 and clears the alias.
            if (!TextUtils.isEmpty(selectChannelAlias) && selectChannelAlias.equals(channelData.getAlias()) && (channelData.getIsDefaultSub() == 1 || channelData.getIsFixed() == 1)) {
                selectPosition = channelDataList.size() - 1;
                selectChannelAlias = null;
            }
        }
        // When the default channel is not the first page, the first page's index is set to -1, so
        // only the default channel keeps index 0, the mark isFirstScreenNested looks for.
        if (defaultChannel != null && !channelDataList.isEmpty() && channelDataList.get(0) != defaultChannel) {
            channelDataList.get(0).setIndex(-1);
        }

        Fragment fragment;
        int listSize = channelDataList.size();
        // Titles, pages and modules are added in one pass, so all four lists share the same order.
        for (int i = 0; i < listSize; i++) {
            ChannelBean channelData = channelDataList.get(i);
            if (channelData != null) {
                mDataList.add(channelData.getName());
                fragment = getChannelFragment(channelData);
                fragmentList.add(fragment);
                moduleList.add(new com.dravator.module_uar.statistic.Module(mFootListBean.getToolType(), channelData.getName(), channelData.getId()));
            }
        }

        // With no earlier request, the target page is written into the pager before the adapter
        // changes, so the first pages are built around it; afterwards it is set properly and the
        // tab strip is updated.
        if (noSelectChannel) {
            setViewPaperCurrentItem(selectPosition);
        }
        viewPagerAdapter.replaceFragments(fragmentList);

        if (noSelectChannel) {
            setDefaultPosition(selectPosition);
            getMagicNavigator().notifyDataSetChanged();
            if (selectPosition != 0 && magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(selectPosition);
            }
        } else {
            // A requested channel is selected with a normal page change, so
            // handleChannelPageChange runs for it.
            viewPager.setCurrentItem(selectPosition, false);
        }
        // Reset so the next reload opens at page 0 unless something asks otherwise.
        selectPosition = 0;
    }

    public CommonNavigatorAdapter getMagicNavigator() {
        return mCommonNavAdapter != null ? mCommonNavAdapter : (mCommonNavAdapter = initMagicNavigator());
    }

    /**
     * Shows the server message, hides the pager and shows the network-error view, which retries
     * when tapped.
     */
    @Override
    public void handleError(boolean isContainCache, String urlKey, int code, String msg) {
        HToast.show(msg);
        viewPager.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * A single-page outlink tab lets its web or O2O page handle back first. On variant 10, news
     * tabs pass back to the current page; in every other case false is returned.
     */
    @Override
    public boolean onBackPressed() {
        if (mFootListBean == null) {
            return false;
        }
        if (AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(mFootListBean.getToolType())) {
            if (fragmentList != null && fragmentList.size() == 1) {
                Fragment fragment = fragmentList.get(0);
                if (fragment instanceof O2OClientFragment) {
                    return ((O2OClientFragment) fragment).onBackPressed();
                }
                if (fragment instanceof UrlChannelFragment) {
                    return ((UrlChannelFragment) fragment).onBackPressed();
                }
            }
        } else if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(mFootListBean.getToolType())
                && SiteUtil.isSiteVariant10()) {
            if (fragmentList != null && !fragmentList.isEmpty()
                    && currentPosition >= 0 && currentPosition < fragmentList.size()) {
                Fragment fragment = fragmentList.get(currentPosition);
                if (fragment instanceof O2OClientFragment) {
                    return ((O2OClientFragment) fragment).onBackPressed();
                }
                if (fragment instanceof UrlChannelFragment) {
                    return ((UrlChannelFragment) fragment).onBackPressed();
                }
            }
        }
        return false;
    }

    /**
     * The float view is dismissed and this fragment released from the float helper before
     * super.onDestroy; then the statistics manager, page lists and presenter are cleared.
     */
    @Override
    public void onDestroy() {
        if (firstScreenFloatHelper != null) {
            firstScreenFloatHelper.dismissFloatView();
            firstScreenFloatHelper.floatView = null;
            firstScreenFloatHelper = null;
        }
        FloatAdvertHelper.releaseFragment(this);
        super.onDestroy();
        if (channelStatisticManager != null) {
            channelStatisticManager.onDestroy(this);
            channelStatisticManager = null;
        }
        moduleList.clear();
        fragmentList.clear();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * Builds the tabs that initData skipped because they load lazily.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        if (!noLazyLoad()) {
            initAll();
        }
    }

    /**
     * Stops the title bar's animated APNG icons while paused; onResumeLoaded starts them again.
     */
    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        if (customTitleBar != null) {
            HashSet<ApngDrawable> apngDrawables = customTitleBar.apngDrawables;
            if (!apngDrawables.isEmpty()) {
                for (ApngDrawable drawable : apngDrawables) {
                    drawable.stop();
                }
            }
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (customTitleBar != null) {
            HashSet<ApngDrawable> apngDrawables = customTitleBar.apngDrawables;
            if (!apngDrawables.isEmpty()) {
                for (ApngDrawable drawable : apngDrawables) {
                    drawable.start();
                }
            }
        }
    }

    /**
     * When the tab becomes hidden and no floating video window is showing, all video players are
     * released.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint() && !FloatWindow.isShowing()) {
            XYVideoManager.releaseAllVideos();
        }
    }

    /**
     * After a login, the title bar refreshes its signed-in state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null) {
            if (customTitleBar != null) {
                customTitleBar.refreshLogin();
            }
        }
    }

    /** A channel picked on the title bar's channel picker (SelectChannelActivity) shows as on the edit page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectEvent(ChannelSelectEvent event) {
        if (event != null && event.getChannelBean() != null) {
            // Wrapped as a select-only change, so it follows the same rules as a pick from the
            // edit page, including the home-news-tab check.
            onChannelListChangeEvent(new ChannelListChangeEvent(event.getChannelBean(), false, null));
        }
    }

    /**
     * A renamed channel is applied only once the tab strip has a navigator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeChannel(ChangeChannel changeChannel) {
        if (changeChannel == null) {
            return;
        }
        ChannelBean channelBean = changeChannel.getChannelBean();
        if (channelBean == null) {
            return;
        }
        if (magicIndicator != null && magicIndicator.getNavigator() != null) {
            changeChannelName(channelBean);
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Search gets this tab's settings, the 1-based page number and whether this is the home tab.
     */
    public void onSearchClick() {
        ARouterUtils.openSearch(mAppTheme.getFootList().get(mIdx), viewPager.getCurrentItem() + 1, mIdx == 0, "");
    }

    /**
     * Variant 1 opens a fixed weather page. Other sites need a configured channel id; then the
     * first weather entry in the top nav supplies the page address in its name field, and an empty
     * name opens nothing.
     */
    public void onWeatherClick() {
        String weatherName;
        String name = AppTheme.ToolType.weather.name();
        if (SiteUtil.isSiteVariant1()) {
            Routes.withWebBean(4, "", "https://wxc.gd121.cn/html/weixinportal/binfen6/#/main", Routes.build("/main/url"), "web_bean")
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
            return;
        }

        if (!TextUtils.isEmpty(ConfigUtils.getChannelId())) {
            List<NavListBean> navList = mAppTheme.getFootList().get(mIdx).getTopNav().getNavList();
            for (NavListBean bean : navList) {
                if (TextUtils.equals(bean.getToolType(), name)) {
                    weatherName = bean.getName();
                    if (!TextUtils.isEmpty(weatherName)) {
                        Routes.withWebBean(4, "", weatherName, Routes.build("/main/url"), "web_bean")
                                .withBoolean("getHtmlTitle", true)
                                .navigation();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Some channels open on their own screen instead of as pages. savePosition takes
     * currentPosition before handleChannelPageChange updates it, so it still holds the page the
     * user came from. Example: moving from page 1 to a flycard channel on page 3 opens the card
     * and returns to page 1 after 500 ms.
     */
    public void handleChannelOpenNewWindow(int pageIndex) {
        if (channelDataList != null && !channelDataList.isEmpty() && pageIndex >= 0 && pageIndex < channelDataList.size()) {
            ChannelBean channelData = channelDataList.get(pageIndex);
            String jsonPath = channelData.getAlias();
            if ("flycard".equals(jsonPath)) {
                savePosition = currentPosition;
                ARouterUtils.openFlyCard(context, channelData);
                scrollBack();
                return;
            }

            // Link channels are type 5 or have the link source type; one without a URL stays as a
            // normal page.
            if (channelData.getChannelType() == 5
                    || "link".equals(channelData.getSourceType())) {
                String url = channelData.getLinkUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // xhOpenNewWindow=1 opens the link, and the pager returns once navigation arrives.
                if (url.contains("xhOpenNewWindow=1")) {
                    savePosition = currentPosition;
                    openNewLinkUrl(url);
                    return;
                }
                // Inner-module links are parsed and opened, then the pager returns.
                if (url.startsWith("innerModule:")) {
                    savePosition = currentPosition;
                    ParseUrl.Companion.parseInnerModule(context, url);
                    scrollBack();
                    return;
                }
                // Out-links marked _xhOutLink=xh are first given to the parser; when it does not
                // take them, the link is opened like a new-window link.
                if (url.contains("_xhOutLink=xh")) {
                    savePosition = currentPosition;
                    boolean outLink = ParseUrl.Companion.parseXhOutLink(context, url, null);
                    if (outLink) {
                        scrollBack();
                        return;
                    }
                    openNewLinkUrl(url);
                }
            }
        }
    }

    /**
     * The new-window check runs before currentPosition is updated, because it saves the old page
     * to return to.
     */
    public void handleChannelPageChange(int pageIndex) {
        handleChannelOpenNewWindow(pageIndex);
        handleShortVideoFullscreenChannelSelect(pageIndex);
        handleAQSwitchChannel(pageIndex);
        // Statistics log the channel name, and also the channel type and id joined as text, so
        // type 5 and id 123 give 5123.
        currentPosition = pageIndex;
        if (mDataList != null && !mDataList.isEmpty() && pageIndex < mDataList.size()) {
            String name = mDataList.get(pageIndex);
            HashMap params = CommonUtils.INSTANCE.mapOf("channel_name", name);
            AppStatisticUtils.getInstance().switchChannel(params);
            if (mChannelList != null && pageIndex < channelDataList.size()) {
                // channelDataList holds the channels in page order.
                ChannelBean channelBean = channelDataList.get(pageIndex);
                AppStatisticUtils.getInstance().pageCustomColumn(mFootListBean.getName(),
                        name, channelBean.getChannelType() + channelBean.getId());
            }
        }
    }

    /**
     * Out-of-range pages are ignored. A full-screen page or the live shop flag turns the styling
     * on, leaving a styled channel turns it off, and any other change calls the dynamic hook.
     */
    public void handleShortVideoFullscreenChannelSelect(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= channelDataList.size()) {
            return;
        }

        // Uses the page fragment at the same index to tell whether a full-screen short-video
        // channel is selected.
        boolean isSelectShortVideoFullscreenChannel = fragmentList != null && pageIndex < fragmentList.size() && fragmentList.get(pageIndex) instanceof ShortVideoFullscreenFragment;
        if (isSelectShortVideoFullscreenChannel || this.isSelectLiveExplorationShopChannel) {
            selectShortVideoFullscreenChannel();
        } else if (this.isSelectShortVideoFullscreenChannel) {
            unselectShortVideoFullscreenChannel();
        } else {
            unselectShortVideoFullscreenChannelForDynamic();
        }
    }

    public void handleAQSwitchChannel(int pageIndex) {
    }

    /**
     * Waits 500 ms, then returns to savePosition without animation.
     */
    private void scrollBack() {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(savePosition, false);
            }
        }, 500);
    }

    /**
     * Returns only on arrival, so a navigation that never arrives leaves the pager on the link's
     * page.
     */
    private void openNewLinkUrl(String url) {
        ARouterUtils.navigateLink(context, url, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                scrollBack();
            }
        });
    }

    /**
     * A sticky subscription, so a float event posted before this fragment registered is still
     * delivered. It is shown only when the view exists and the float helper has this fragment
     * attached.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFirstScreenFloatNews(FloatEvent floatEvent) {
        if (rootView != null && FloatAdvertHelper.Companion.isAttachedTo(this)) {
            showFirstScreenFloat(FloatAdvertHelper.getFloatEventBeans());
        }
    }

    /**
     * After channels load, a host with no event list passes an empty fallback.
     */
    private void handleFirstScreenFloat() {
        if (isFirstScreenFloatHost()) {
            showFirstScreenHostFloat(Collections.emptyList());
        }
    }

    /**
     * Checks the page whose channel index is 0, the default channel, and reports whether that page
     * is a nested MainFragment.
     */
    private boolean isFirstScreenNested() {
        int min = Math.min(channelDataList.size(), fragmentList.size());
        for (int i = 0; i < min; i++) {
            if (channelDataList.get(i).getIndex() == 0) {
                return fragmentList.get(i) instanceof MainFragment;
            }
        }
        return false;
    }

    /**
     * Only home tabs can host. Level 2 hosts unless this fragment sits inside another
     * MainFragment, level 1 hosts unless its own default page is a nested MainFragment, and other
     * levels never host.
     */
    @Override
    public boolean isFirstScreenFloatHost() {
        if (mIdx != 0) {
            return false;
        }
        int floatLevel = ConfigUtils.getFirstScreenFloatLevel();
        boolean isHost;
        if (floatLevel == 2) {
            isHost = getParentFragment() instanceof MainFragment;
        } else if (floatLevel == 1) {
            isHost = isFirstScreenNested();
        } else {
            return false;
        }
        return !isHost;
    }

    @Override
    public void showFirstScreenHostFloat(@NonNull List<PopDataBean> list) {
        // Only a fragment that claims the float slot and has no helper yet shows it. Event adverts
        // come first, then adverts for the host channel, then the given list.
        if (FloatAdvertHelper.claimFragment(this) && firstScreenFloatHelper == null) {
            List<PopDataBean> floatAdIds = FloatAdvertHelper.getFloatEventBeans();
            if (floatAdIds.isEmpty()) {
                floatAdIds = AdvertManager.getInstance().getFloatAdverts(getFirstScreenFloatHostChannelId());
            }
            showFirstScreenFloat(floatAdIds != null && !floatAdIds.isEmpty() ? floatAdIds : list);
        }
    }

    /**
     * Empty lists show nothing. The helper is created once with a container and pinned; without a
     * container a warning is logged and nothing is shown.
     */
    private void showFirstScreenFloat(List<PopDataBean> popDataBeans) {
        if (popDataBeans == null || popDataBeans.isEmpty()) {
            return;
        }
        if (firstScreenFloatHelper == null) {
            ViewGroup container = getFirstScreenFloatContainer();
            if (container == null) {
                Logger.warn("首屏浮窗缺少可用容器：" + getClass().getSimpleName());
                return;
            }
            firstScreenFloatHelper = new FloatAdvertHelper(context, container, null);
            firstScreenFloatHelper.pinned = true;
        }
        firstScreenFloatHelper.showFloatAdvert(popDataBeans);
    }

    /**
     * Null by default, so advert lookup uses no channel.
     */
    public String getFirstScreenFloatHostChannelId() {
        return null;
    }

    /**
     * Prefers the bound root layout, then a RelativeLayout root. A FrameLayout root gets a new
     * full-size RelativeLayout on each call, and other roots give null.
     */
    public ViewGroup getFirstScreenFloatContainer() {
        if (rootMain != null) {
            return rootMain;
        }
        if (rootView instanceof RelativeLayout) {
            return (ViewGroup) rootView;
        }
        if (rootView instanceof FrameLayout) {
            RelativeLayout container = new RelativeLayout(rootView.getContext());
            ((FrameLayout) rootView).addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return container;
        }
        return null;
    }
}
