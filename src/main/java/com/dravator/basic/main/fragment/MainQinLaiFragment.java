/*
 * Builds a home screen with at most two channel tabs, a news tab and an optional service web tab,
 * shown in a ViewPager with a MagicIndicator pill-style tab strip that lives in the custom title
 * bar. initWidget binds the views, then initData reads the app theme, adjusts the top navigation
 * entries, sets up the title bar and asks for the channel list. requestChannelData takes the list
 * from ChannelUtil's cache, a registered ChannelUtil listener or a fresh load, and each path hands
 * its result to handleChannelResult, which rebuilds the tab lists and the indicator. A static
 * pending index lets a tab be requested before the pages exist and is applied once the adapter is
 * set. Title bar taps are dispatched by tool type in customTitleBarClick.
 */
package com.dravator.basic.main.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.Channel2FragmentUtils;
import com.dravator.basic.core.utils.ScanUtils;
import com.dravator.basic.core.widget.refresh.InterceptTouchRefreshViewUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.HuiZhouHomeViewPager;
import com.dravator.module_uar.statistic.Module;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/main/MainQinLaiFragment")
public class MainQinLaiFragment extends BaseFragment {

    /**
     * First footer entry of the theme, or a news-typed placeholder when the theme has none; its
     * top nav list drives the title bar and its tool type tags each Module.
     */
    protected FootListBean mFootListBean;

    protected AppTheme mAppTheme;

    /**
     * Tab titles, index-aligned with channelDataList, fragmentList and moduleList; all four are
     * cleared and refilled together in loadChannelList.
     */
    protected ArrayList<String> mDataList = new ArrayList<>();

    protected List<ChannelBean> channelDataList = new ArrayList<>();

    protected List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Assigned in initWidget, together with customTitleBar and empty_view below.
     */
    HuiZhouHomeViewPager viewPager;

    CustomTitleBar customTitleBar;

    EmptyLayout empty_view;

    private MagicIndicator magicIndicator;

    private CommonNavigator commonNavigator;

    public NewsFragmentStateAdapter viewPagerAdapter;

    /**
     * Pending tab index shared by every instance because it is static; -1 means none.
     * setCurrentPosition stores it while no pages exist, and selectPage resets it to -1 once it
     * has been applied.
     */
    private static int needSelectItem = -1;

    /**
     * Value passed to the search screen: 0 or 1 for the first or second tab, otherwise it keeps
     * the value left by the previous search tap.
     */
    protected int pageType = 0;

    /**
     * Last non-empty channel result, handed to the channel selection screen.
     */
    protected ChannelListResult mChannelList;

    /**
     * Statistics modules, one per kept channel.
     */
    protected List<Module> moduleList = new ArrayList<>();

    /**
     * Public wrappers around the private null-safe checks below.
     */
    public static boolean isWeatherTool(NavListBean bean) {
        boolean result = false;
        if (isWeatherToolBean(bean)) {
            result = true;
        }
        return result;
    }

    public static boolean isLogoTool(NavListBean bean) {
        boolean result = false;
        if (isLogoToolBean(bean)) {
            result = true;
        }
        return result;
    }

    /**
     * Must run after loadChannelList has filled fragmentList and mDataList: it creates a fresh
     * adapter, plugs in the fragments, builds the strip from the titles, binds strip and pager so
     * swipes and taps stay in step, and finally applies any pending selection.
     */
    private void initMagicIndicator() {
        viewPagerAdapter = new NewsFragmentStateAdapter(getChildFragmentManager());
        // Keeps two pages on each side alive, which covers both tabs because at most two are
        // built.
        viewPager.setOffscreenPageLimit(2);
        viewPagerAdapter.replaceFragments(fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        magicIndicator.setBackgroundResource(R.drawable.qhd_shape_home_tab_white_bg);
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count; an empty title list gives an empty strip.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                // Unselected titles stay white while the selected one takes the theme color, so it
                // stands out on the white pill drawn behind it.
                simplePagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getAppThemeColor());
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 18), 0, UIUtil.dip2px(context, 18), 0);
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float height = UIUtil.dip2px(context, 34);
                float rectMargin2 = UIUtil.dip2px(context, 2);
                // With a 34dp height and a 2dp margin the pill is 34 - 2*2 = 30dp tall, and the
                // 15dp radius set below makes its ends fully round.
                float indicatorHeight = height - 2 * rectMargin2;
                //指示器的高度
                indicator.setLineHeight(indicatorHeight);
                //指示器的圆角大小
                indicator.setRoundRadius(indicatorHeight / 2);
                //指示器与指示器容器中心点的y轴方向距离
                indicator.setYOffset(rectMargin2);
                //指示器宽度x轴方向的增加量
                indicator.setXOffset(rectMargin2);
                //指示器颜色
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Applies a tab index requested through setCurrentPosition before the pages existed;
        // selectPage ignores -1 and out-of-range values.
        selectPage(needSelectItem);

    }

    private static boolean isWeatherToolBean(NavListBean bean) {
        // Compares the raw tool type string with the enum name, so a null bean or an unknown
        // string gives false without throwing.
        if (bean != null && AppTheme.ToolType.weather.name().equals(bean.getToolType())) {
            return true;
        }
       return false;
    }

    private static boolean isLogoToolBean(NavListBean bean) {
        if (bean == null || bean.getToolType() == null) {
            return false;
        }
        try {
            // valueOf throws IllegalArgumentException for a string that is no ToolType name; that
            // case counts as not a logo.
            return AppTheme.ToolType.valueOf(bean.getToolType()) == AppTheme.ToolType.logo;
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    private void loadNewChannelList(ChannelListParams params) {
        // The callback feeds handleChannelResult, which also copes with a null or empty result.
        ChannelUtil.loadChannelList(context, params, new ChannelUtil.OnChannelLoadedListener() {
            @Override
            public void onChannelLoaded(ChannelListResult result) {
                handleChannelResult(result);
            }
        });
    }

    /**
     * Empty or unknown tool types are ignored and the rest are routed by enum value; tool types
     * without a case here, such as logo or news, do nothing.
     */
    public void customTitleBarClick(View v, NavListBean navListBean) {
        if (TextUtils.isEmpty(navListBean.getToolType())) {
            return;
        }
        AppTheme.ToolType toolType;
        try {
            toolType = AppTheme.ToolType.valueOf(navListBean.getToolType());
        } catch (IllegalArgumentException ignored) {
            return;
        }
        switch (toolType) {
            case scan:
                // With camera permission the scanner opens at once; otherwise a confirm dialog is
                // shown first, its confirm button starts the scanner and its cancel button does
                // nothing.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ScanUtils.startScan(this);
                } else {
                    new CommonDialog.Builder(activity)
                            .setContent("需要授予相机和存储权限，以正常使用扫一扫和图片选择功能。")
                            .setPadding(40, 40, 40, 40)
                            .setConfirmText("确认")
                            .setCancelText("取消")
                            .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                                @Override
                                public void onContentInput(String content) {

                                }

                                @Override
                                public void onConfirmClick() {
                                    ScanUtils.startScan(MainQinLaiFragment.this);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            }).show();
                }
                break;
            case personal:
                Routes.navigate("/me/meActivity");
                break;
            case epaper:
                // One site variant opens a fixed e-paper page in the in-app web screen, asking it
                // to take its title from the HTML; every other site opens the newspaper selection
                // screen.
                if (SiteUtil.isSiteVariant14()) {
                    Routes.withWebBean(4, "", "http://epaper.example/", Routes.build("/main/url"), "web_bean").withBoolean("getHtmlTitle", true).navigation();
                } else {
                    ARouterUtils.openNewsPaper("/main/SelectedNewsPaperActivity");
                }
                break;
            case channel:
                // Navigates only once a channel result has been stored; before that the tap is
                // ignored.
                if (mChannelList != null && mChannelList.getList() != null) {
                    Routes.build("/main/selectChannelActivity")
                            .withParcelableArrayList("channel", (ArrayList) mChannelList.getList())
                            .navigation();
                }
                break;
            case weather:
                Routes.build("/main/url").withParcelable("web_bean", new WebBean(4, "", "https://news.example/html/weather.html")).navigation();
                break;
            case search:
                // Maps the first tab to 0 and the second to 1; any other index leaves pageType
                // unchanged.
                if (viewPager.getCurrentItem() == 0) {
                    pageType = 0;
                } else if (viewPager.getCurrentItem() == 1) {
                    pageType = 1;
                }
                ARouterUtils.openSearch(null, pageType, false, "");
                break;
            case outlink:
                // Reads the first footer entry directly, so the theme must have at least one; the
                // link opens only when the tapped tool type also appears in that entry's top nav
                // list, and the break stops it from opening more than once.
                FootListBean footListBean = mAppTheme.getFootList().get(0);

                for (NavListBean navListBean1 : footListBean.getTopNav().getNavList()) {
                    if (TextUtils.equals(navListBean1.getToolType(), navListBean.getToolType())) {
                        ARouterUtils.openWebUrl(context, navListBean.getOutLinkCode());
                        break;
                    }
                }
                break;
            case burst:
                // Only logged-in users open the burst screen; others get the login screen instead.
                if (UserCache.getInstance().isLogin()) {
                    Routes.navigate("/me/burstActivity");
                } else {
                    ARouterUtils.openLogin(activity, null, null);
                }
                break;
        }
    }

    /**
     * Delegates to Channel2FragmentUtils; the tabs built in loadChannelList come from ARouter
     * routes instead.
     */
    public Fragment getChannelFragment(ChannelBean bean) {
        return Channel2FragmentUtils.createChannelFragment(context, bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_qinlai;
    }

    /**
     * Clears the loading state first, then either hides the pager and shows the no-data layout, or
     * stores the result and rebuilds the tabs; an empty list is treated like a null result.
     */
    public void handleChannelResult(ChannelListResult result) {
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            viewPager.setVisibility(View.GONE);
            empty_view.setErrorType(EmptyLayout.NODATA);
        } else {
            mChannelList = result;
            loadChannelList(result.getList());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initWidget must have run before this, because the title bar and empty view it assigns
        // are used below.
        mAppTheme = AppThemeInstance.getInstance().getAppTheme();
        // A theme with no footer entries falls back to a new FootListBean tagged as news.
        if ( mAppTheme.getFootList().size() > 0 ){
            mFootListBean = mAppTheme.getFootList().get(0);
        }else {
            mFootListBean = new FootListBean();
            mFootListBean.setToolType(AppTheme.ToolType.news.name());
        }
        List<NavListBean> navListBeanList = mFootListBean.getTopNav().getNavList();
        if ( navListBeanList != null && !navListBeanList.isEmpty() ){
            // drop logo entries and make sure a weather entry is present
            navListBeanList.removeIf(MainQinLaiFragment::isLogoToolBean);
            boolean hasSearch = navListBeanList.stream().anyMatch(MainQinLaiFragment::isWeatherToolBean);
            if (!hasSearch) {
                NavListBean weatherNavListBean = new NavListBean(AppTheme.ToolType.weather.name());
                weatherNavListBean.setIcon("ignore");
                navListBeanList.add(0, weatherNavListBean);
            }
        }
        customTitleBar.setup(mAppTheme, 0, this::customTitleBarClick);
        customTitleBar.leftNavView.setVisibility(View.VISIBLE);
        customTitleBar.magicIndicator.setVisibility(View.VISIBLE);
        // With exactly three entries after the edit, the end of the left nav view is constrained
        // to the start of rly_nav_top_1.
        if (navListBeanList != null && navListBeanList.size() == 3){
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)customTitleBar.leftNavView.getLayoutParams();
            lp.endToStart = R.id.rly_nav_top_1;
            customTitleBar.leftNavView.setLayoutParams(lp);
        }
        // request channel list
        requestChannelData(mFootListBean);
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        customTitleBar = rootView.findViewById(R.id.custom_title_bar);
        viewPager = rootView.findViewById(R.id.view_pager);
        empty_view = rootView.findViewById(R.id.empty_view);
        magicIndicator = customTitleBar.magicIndicator;

        // Adds this fragment's class name to InterceptTouchRefreshViewUtil's refresh fragment
        // names on each initWidget call.
        InterceptTouchRefreshViewUtil.INSTANCE.getRefreshFragmentClassNames().add(getClass().getName());
    }

    /**
     * Rebuilds all four index-aligned lists from scratch, keeping only alias xw (a routed news
     * fragment) and alias fuwu2 (a routed link fragment wrapping the channel's URL, skipped while
     * isAndroidMarketChecking returns true). Example: [xw, other, fuwu2, xw] keeps xw and fuwu2
     * and stops before the last entry.
     */
    public void loadChannelList(List<ChannelBean> channelList) {
        channelDataList.clear();
        mDataList.clear();
        fragmentList.clear();
        moduleList.clear();

        for (ChannelBean bean : channelList) {
            String alias = bean.getAlias();
            if (alias.equals("xw")) {
                channelDataList.add(bean);
                mDataList.add(bean.getName());
                // Here the Module is added before the fragment and in the fuwu2 branch after it;
                // either way each kept channel adds exactly one entry to every list.
                moduleList.add(new Module(mFootListBean.getToolType(), bean.getName(), bean.getId()));
                // main/MainNewsQinLaiFragment
                Fragment fragment = (Fragment) ARouter.getInstance().build("/main/MainNewsQinLaiFragment").withInt("FOOT_INDEX", 0).navigation();
                fragmentList.add(fragment);
            } else if (alias.equals("fuwu2")) {
                if (!AppThemeInstance.getInstance().isAndroidMarketChecking(context)) {
                    channelDataList.add(bean);
                    mDataList.add(bean.getName());
                    String url = bean.getLinkUrl();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("channel", bean);
                    bundle.putParcelable("web_bean", new WebBean(3, bean.getName(), url));
                    bundle.putBoolean("SHOW_LEFT_BACK", true);
                    // /main/LinkChannelFragment
                    Fragment linkChannelFragment = (Fragment) ARouter.getInstance().build("/main/LinkChannelFragment").with(bundle).navigation();
                    fragmentList.add(linkChannelFragment);
                    moduleList.add(new Module(mFootListBean.getToolType(), bean.getName(), bean.getId()));
                }
            }
            // Checked after every channel, so the strip never has more than two tabs.
            if (channelDataList.size() == 2) break;
        }

        initMagicIndicator();
    }

    /**
     * Default entry point, which requests with cache use enabled.
     */
    public void requestChannelData(FootListBean footListBean) {
        requestChannelData(footListBean, true);
    }

    /**
     * Does nothing before the pager exists or for any index outside 0..count-1, including -1; a
     * valid index jumps without animation and clears the shared pending index.
     */
    public void selectPage(int needSelectItem) {
        if (viewPager != null) {
            int itemCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (needSelectItem < 0 || needSelectItem >= itemCount) {
                return;
            }
            viewPager.setCurrentItem(needSelectItem, false);
            MainQinLaiFragment.needSelectItem = -1;
        }
    }

    /**
     * Negative positions are ignored. With no pages yet, the index is stored for
     * initMagicIndicator to apply; otherwise it is applied at once.
     */
    public void setCurrentPosition(int currentPosition) {
        if (currentPosition >= 0) {
            if (fragmentList.isEmpty()) {
                needSelectItem = currentPosition;
            } else {
                if (viewPager != null) {
                    selectPage(currentPosition);
                }
            }
        }
    }

    /**
     * Shows the loading animation, then picks a source for the sy channel list: a result cached
     * under the pid is used directly unless its id is empty, in which case it reloads; with no
     * cache, if ChannelUtil's channelId matches the pid, a listener is registered with ChannelUtil
     * instead of starting another load; otherwise a new load starts.
     */
    public void requestChannelData(FootListBean footListBean, boolean isCache) {
        empty_view.setErrorType(EmptyLayout.GIF_LOAD);
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode("sy");
        channelListParams.setUseCache(isCache);
        if (ChannelUtil.hasCachedChannel(channelListParams.getPid())) {
            String code = channelListParams.getPid();
            ChannelListResult result = ChannelUtil.resultMap.get(code);
            if (TextUtils.isEmpty(result.getId())) {
                loadNewChannelList(channelListParams);
            } else {
                handleChannelResult(ChannelUtil.resultMap.get(code));
            }
        } else {
            if (!TextUtils.isEmpty(ChannelUtil.channelId) && !TextUtils.isEmpty(channelListParams.getPid()) && TextUtils.equals(ChannelUtil.channelId, channelListParams.getPid())) {
                ChannelUtil.setOnChannelLoadedListener(new ChannelUtil.OnChannelLoadedListener() {
                    @Override
                    public void onChannelLoaded(ChannelListResult result) {
                        handleChannelResult(result);
                    }
                });
            } else {
                loadNewChannelList(channelListParams);
            }
        }
    }
}
