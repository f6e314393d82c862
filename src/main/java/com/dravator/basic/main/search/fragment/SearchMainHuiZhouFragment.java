/*
 * Builds a tabbed search results screen: for each entry of tabTitles it creates one child page,
 * puts the pages in a ViewPager through BaseFragmentAdapter, and draws a MagicIndicator tab strip
 * whose titles come from the same array. Because the pages and the titles are both built from
 * tabTitles in the same order, page index i always matches title index i. The search_key argument
 * is read once in initWidget and handed to every page. The night mode flag and the app theme color
 * are read when each title view and the indicator are created.
 */
package com.dravator.basic.main.search.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.core.adapter.BaseFragmentAdapter;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSearchMainHuizhouBinding;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SearchMainHuiZhouFragment extends BaseViewBindingFragment<FragmentSearchMainHuizhouBinding> {

    /**
     * Adapter base whose outerFragment field gives the enclosing fragment to code that only
     * receives the adapter, such as the TabIndicatorClickListener built in getTitleView.
     */
    public abstract class NavigatorAdapter extends CommonNavigatorAdapter {
        public final SearchMainHuiZhouFragment outerFragment = SearchMainHuiZhouFragment.this;
    }
    /**
     * Child pages, filled in initWidget in tabTitles order and passed as is to
     * BaseFragmentAdapter.
     */
    public ArrayList fragments;
    /**
     * Default five tabs; initWidget may replace them with the first three, and every later step
     * uses whichever array is current.
     */
    public String[] tabTitles = {"综合", "应用服务", "新闻资讯", "电商商品", "到店商品"};
    public ViewPager viewPager;

    public String searchKey;

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // this site variant only shows the first three tabs
        if (SiteUtil.isSiteVariant41()) {
            tabTitles = new String[]{"综合", "应用服务", "新闻资讯"};
        }

        viewPager = viewBinding.viewPager;
        viewPager.setTag("searchTab");
        // Requires the arguments Bundle to be set; if search_key is absent, getString returns null
        // and that null is handed to each page.
        searchKey = getArguments().getString("search_key");

        fragments = new ArrayList();
        for (String tabTitle : tabTitles) {
            // Only the 新闻资讯 title gets a SearchNewsFragment; every other title, 综合 included, gets
            // a UrlSearchFragment that carries the title as its type argument.
            if (tabTitle.equals("新闻资讯")) {

                // The news page receives a channel with an empty id marked virtual instead of a
                // loaded channel.
                ChannelBean channelBean = new ChannelBean();
                channelBean.setId("");
                channelBean.setVirtual(true);

                SearchNewsFragment searchNewsFragment = SearchNewsFragment.newInstance(channelBean, searchKey, null);
                fragments.add(searchNewsFragment);
            } else {
                UrlSearchFragment urlSearchFragment = new UrlSearchFragment();
                Bundle args = new Bundle();
                args.putString("channelId", "");
                args.putString("search_key", searchKey);
                args.putString("type", tabTitle);
                args.putParcelable("searchEvent", null);
                urlSearchFragment.setArguments(args);
                // Each URL page gets its own ChannelLoadedListener bound to this fragment.
                urlSearchFragment.channelLoadedListener = new ChannelLoadedListener(this);
                fragments.add(urlSearchFragment);

            }
        }
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        BaseFragmentAdapter fragmentPagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);


        MagicIndicator magicIndicatorSearch = viewBinding.magicIndicatorSearch;
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MainChannelTitleView channelTitleView = new MainChannelTitleView(context);
                channelTitleView.setNeedBold(true);
                channelTitleView.setTextSize(14);

                // Colors are chosen from the night mode flag at the moment each title view is
                // created.
                if (NightMode.SingleHolder.INSTANCE.nightMode) {
                    channelTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                    channelTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                } else {
                    channelTitleView.setNormalColor(getResources().getColor(R.color.black_60));
                    channelTitleView.setSelectedColor(getResources().getColor(R.color.black));
                }
                channelTitleView.setText(tabTitles[index]);
                // The listener receives this adapter, not the fragment, and can reach the fragment
                // through outerFragment; index is this title's position, which equals its page's
                // position.
                channelTitleView.setOnClickListener(new TabIndicatorClickListener(this, index, 1));
                return channelTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
                return indicator;
            }
        });
        magicIndicatorSearch.setNavigator(commonNavigator);
        // Binding comes last, after the ViewPager has its adapter and the indicator its navigator,
        // so that page scrolls and tab selection stay in step.
        ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
    }
}
