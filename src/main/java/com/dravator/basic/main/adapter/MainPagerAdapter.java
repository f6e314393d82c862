/*
 * Supplies the bottom-tab pages of the main screen: each position in footList becomes a fragment
 * built through ARouter. The route comes from site checks at position 0 and is
 * "/main/MainFragment" otherwise. The FOOT_INDEX argument is the position, or a tab number taken
 * from an innerPage link. Fragments stay in fragmentCache from getItem and instantiateItem until
 * destroyItem removes them. A statistics Module per position is stored in getItem and passed to
 * Modules.instance.pageRecords when the page is instantiated. getItemPosition answers
 * POSITION_NONE, so the pager drops and re-instantiates every page on notifyDataSetChanged.
 */
package com.dravator.basic.main.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.module_uar.statistic.Module;
import com.dravator.module_uar.statistic.Modules;

import java.util.HashMap;
import java.util.List;

/**
 * 主页 主内容
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * This is a raw list; each element is cast to FootListBean in getItem, so any other element
     * type fails there with a ClassCastException.
     */
    public final List footList;
    /**
     * Maps a position to the fragment currently shown there; getCachedFragment returns null for a
     * position that has not been instantiated or has already been destroyed.
     */
    public final HashMap<Integer, Fragment> fragmentCache;
    /**
     * Maps a position to the statistics Module made from that tab's tool type; entries are never
     * removed, only replaced on the next getItem for that position.
     */
    public final HashMap<Integer, Module> moduleList;

    public MainPagerAdapter(FragmentManager fm, List footList) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page is resumed;
        // neighbouring pages stay merely started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.footList = footList;
        moduleList = new HashMap<>();
        fragmentCache = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        // 默认为 首页里面的 MainFragment
        String mainRouter = "/main/MainFragment";
        // Only the first tab gets a site-specific home fragment; the checks run in order, and the
        // first true one decides the route.
        if (position == 0) {
            if (SiteUtil.isSiteVariant15()) {
                mainRouter = "/main/MainYunChengParentFragment";
            }
            else if (SiteUtil.isSiteVariant17()) {
                mainRouter = "/main/MainBinZhouFragment";
            }
            else if (SiteUtil.isSiteVariant41()) {
                mainRouter = "/main/MainDeQingFragment";
            }
            else if (SiteUtil.isSiteVariant46()) {
                mainRouter = "/main/MainGNHFragment";
            }
            else if (SiteUtil.isSiteVariant55()) {
                mainRouter = "/main/MainLvLiangFragment";
            }
            else if (SiteUtil.isSiteVariant32()) {
                mainRouter = "/main/MainJingMenFragment";
            }
            else if (SiteUtil.isSiteVariant33()) {
                mainRouter = "/main/MainJiYunFragment";
            }
            else if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")) {
                mainRouter = "/main/MainPZHFragment";
            }
            else if (SiteUtil.isSiteVariant52()) {
                mainRouter = "/main/MainBeiHaiFragment";
            }
            else if (SiteUtil.isSiteVariant57()) {
                mainRouter = "/main/MainQinLaiFragment";
            }
            else if (SiteUtil.isSiteVariant18()) {
                mainRouter = "/main/MainWAXCFragment";
            }
            else if (SiteUtil.isSiteVariant1()) {
                mainRouter = "/main/MainHuiZhouFragment";
            }
            else if (SiteUtil.isSiteVariant36()) {
                mainRouter = "/main/MainHouJieFragment";
            }
            else if (SiteUtil.isSiteVariant42()) {
                mainRouter = "/main/MainMASFragment";
            }
            else if (SiteUtil.isSiteVariant21()) {
                mainRouter = "/main/MainDGFragment";
            }
            else if (SiteUtil.isSiteVariant5()) {
                mainRouter = "/main/MainZZGYFragment";
            }
            else if (SiteUtil.isSiteVariant22()) {
                mainRouter = "/main/MainSongJiangFragment";
            }
            else if (SiteUtil.isSiteVariant49()) {
                mainRouter = "/main/MainCanKaoFragment";
            }
            else if (SiteUtil.isSiteVariant28()) {
                mainRouter = "/main/MainJXXW2Fragment";
            }
            else if (SiteUtil.isSiteVariant37()) {
                mainRouter = "/main/MainSgyFragment";
            }
            else if (SiteUtil.isSiteVariant9()) {
                mainRouter = "/main/MainEerDuoSiFragment";
            }
            else if (SiteUtil.isSiteVariant45()) {
                mainRouter = "/main/MainZhuoZhouFragment";
            }
            else if (SiteUtil.isSiteVariant51()) {
                mainRouter = "/main/MainYiWuFragment";
            }
            else if (SiteUtil.isSiteVariant13()) {
                mainRouter = "/main/MainFNBFragment";
            }
            else if (SiteUtil.isSiteVariant56()) {
                mainRouter = "/main/MainNTHFragment";
            }
            else if (SiteUtil.isSiteVariant20()) {
                mainRouter = "/main/MainCQLJFragment";
            }
            else if (SiteUtil.isSiteVariant62()) {
                mainRouter = "/main/MainJXNMFragment";
            }
            else if (SiteUtil.isSiteVariant8()) {
                mainRouter = "/main/MainJYQHFragment";
            }
            else if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "af673892c0cac8391f4fa9f1b2a39f5a")) {
                mainRouter = "/main/MainTCFBFragment";
            }
            else if (SiteUtil.isSiteVariant4()) {
                mainRouter = "/main/MainNMZXFragment";
            }
            else if (SiteUtil.isSiteVariant35()) {
                mainRouter = "/main/MainWDXCFragment";
            }
            else if (SiteUtil.isSiteVariant54()) {
                mainRouter = "/main/MainGSHFragment";
            }
            else if (SiteUtil.isSiteVariant34()) {
                mainRouter = "/main/MainHLWDFragment";
            }
            else if (SiteUtil.isSiteVariant47()) {
                mainRouter = "/main/MainSanMenFragment";
            }
            else if (SiteUtil.isSiteVariant24()) {
                mainRouter = "/main/MainZJJFragment";
            }
            else if (SiteUtil.isSiteVariant40()) {
                mainRouter = "/main/MainAQFragment";
            }
            else if (SiteUtil.isSiteVariant23()) {
                mainRouter = "/main/MainHeYiFragment";
            }
            else if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "3f5b5b1c1e772a8a48717d95c194226f")) {
                mainRouter = "/main/MainBSGCFragment";
            }
            else if (SiteUtil.isSiteVariant31()) {
                mainRouter = "/main/MainJNHFragment";
            }
            else if (SiteUtil.isSiteVariant30()) {
                mainRouter = "/main/MainWXSJZFragment";
            }
            else if (SiteUtil.isSiteVariant12()) {
                mainRouter = "/main/MainWZFragment";
            }
            else if (SiteUtil.isSiteVariant58()) {
                mainRouter = "/main/MainZWFragment";
            }
        }

        // region 尝试从路由获取 默认tab
        int defaultTab = position;
        // footList.get throws for a position at or beyond its size, and getToolType must name an
        // AppTheme.ToolType constant, or valueOf throws.
        FootListBean footListBean = (FootListBean) footList.get(position);
        AppTheme.ToolType toolType =
                AppTheme.ToolType.valueOf(footListBean.getToolType());
        // Only outlink tabs can override the tab index; other tool types keep FOOT_INDEX equal to
        // the position.
        if (toolType == AppTheme.ToolType.outlink) {
            String outLinkCode = footListBean.getOutLinkCode();
            if (!TextUtils.isEmpty(outLinkCode) && outLinkCode.startsWith("innerPage:")) {
                Uri parse = Uri.parse(outLinkCode);
                if (TextUtils.equals(parse.getHost(), "home") && parse.getQueryParameterNames().contains("tab")) {
                    String tab = parse.getQueryParameter("tab");
                    try {
                        defaultTab = Integer.parseInt(tab);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }                }
            }
        }
        // endregion

        Fragment fragment = (Fragment) ARouter.getInstance()
                .build(mainRouter)
                .withInt("FOOT_INDEX", defaultTab)
                .navigation();
        // super.instantiateItem reaches getItem only when no fragment is already attached for this
        // position, and instantiateItem then stores the same fragment again.
        fragmentCache.put(position, fragment);
        // One module is stored at this position per getItem call. instantiateItem reads it back by position.
        moduleList.put(position, new Module(footListBean.getToolType()));
        return fragment;
    }

    public Fragment getCachedFragment(int pos) {
        return fragmentCache.get(pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry before the superclass detaches the fragment keeps the cache limited
        // to pages the pager currently holds.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null footList gives an empty pager instead of a NullPointerException.
        if (footList == null) return 0;
        return footList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment already attached under this position's tag and calls
        // getItem only otherwise, so the cache is refreshed here in both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        // A missing module means getItem has not run for this position in this adapter instance,
        // as when the fragment is reused from the FragmentManager; such a page is only logged and
        // gets no statistics record.
        Module module = moduleList.get(position);
        if (module != null) {
            // Records are keyed by the fragment's hashCode, which ties the module to this fragment
            // instance.
            Modules.instance.pageRecords
                    .put(fragment.hashCode(), module);
        } else {
            Logger.debug("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
