/*
 * Customises the middle-width indicator home page: tabs use the white tab shape with white
 * unselected text, and the selected text switches to a fixed color when the page is festive and
 * the current channel shows the home background. The home, service and frequent-service result
 * callbacks and the top background load are overridden with empty bodies. Before the parent builds
 * the title bar, it adjusts the top nav entries, and on each page change it hides the search,
 * scan, weather and message controls for one channel alias and shows them for every other.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.main.R;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

@Route(path = "/main/MainSanMenFragment")
public class MainSanMenFragment extends MiddleWidthIndicatorMainFragment {
    @Override
    public boolean isUseWhiteMiddleIndicatorBg(@Nullable ChannelBean channelBean) {
        return true;
    }

    @Override
    public int getMiddleIndicatorBgRes(@Nullable ChannelBean channelBean) {
        return R.drawable.shape_home_tab_white_bg;
    }

    @Override
    public int getMiddleIndicatorNormalTextColor() {
        return requireContext().getColor(R.color.white);
    }

    @Override
    public int getMiddleIndicatorSelectedTextColor() {
        // Reads the channel under the current page; before the pager exists, null is passed to the
        // checks.
        ChannelBean currentChannel = viewPager == null ? null : getChannelBean(viewPager.getCurrentItem());
        if (isFestive() && shouldShowHomeBgForChannel(currentChannel)) {
            return Color.parseColor("#FFFF5930");
        }
        return super.getMiddleIndicatorSelectedTextColor();
    }

    /**
     * Empty: home merge results are not applied on this page, nor are the service results below.
     */
    @Override
    public void handleHomeResult(MainNewsFragmentPresenter.HomeMergeData result) {
    }

    @Override
    public void handleSGYHomeResult(SGYHomeMergeData homeData, Observable channelResultObservable) {
    }

    @Override
    public void handleUserFrequentServiceResult(ServiceBeanResult result) {
    }

    @Override
    public void handleSGYUserFrequentServiceResult(MiniProgramBeanResult result) {
    }

    @Override
    public void applyFestiveTitleBarStyle() {
        // Skipped when the title bar or its logo view is null.
        if (customTitleBar != null && customTitleBar.logoView != null) {
            customTitleBar.logoView.setColorFilter(0);
        }
    }

    @Override
    public void onChannelPageSelected(int position) {
        super.onChannelPageSelected(position);
        // The parent's handling runs first; positions outside channelDataList are then ignored.
        if (customTitleBar == null || channelDataList == null || position < 0 || position >= channelDataList.size()) {
            return;
        }
        ChannelBean channelBean = channelDataList.get(position);
        // Visibility is set on every page change, so leaving the home_fuwu tab brings the four
        // controls back.
        boolean shouldHideTitleBarActions = channelBean != null && TextUtils.equals(channelBean.getAlias(), "home_fuwu");
        int visibility = shouldHideTitleBarActions ? View.GONE : View.VISIBLE;
        customTitleBar.searchButton.setVisibility(visibility);
        customTitleBar.scanButton.setVisibility(visibility);
        customTitleBar.weatherView.setVisibility(visibility);
        customTitleBar.messageButton.setVisibility(visibility);
    }

    /**
     * Example: [logo, search with layout 1] becomes [logo, weather, search with layout 0]. The
     * edits come before super.initCustomTitleBar so that the parent builds from the adjusted list.
     */
    @Override
    public void initCustomTitleBar() {
        // 布局为1的搜索项改为布局0；存在logo而没有天气时补充天气项
        boolean logoSiteCheck = false;        //是否存在logo
        boolean weatherSiteCheck = false;     //是否存在天气
        if (mFootListBean != null && mFootListBean.getTopNav() != null) {
            List<NavListBean> navList = mFootListBean.getTopNav().getNavList();
            if (navList != null && !navList.isEmpty()) {

                for (NavListBean navListBean : navList) {
                    if (navListBean == null) {
                        continue;
                    }
                    if (Objects.equals(navListBean.getToolType(), AppTheme.ToolType.logo.name())) {
                        logoSiteCheck = true;
                    }
                    if (Objects.equals(navListBean.getToolType(), AppTheme.ToolType.weather.name())) {
                        weatherSiteCheck = true;
                    }
                    if (navListBean.getLayout() == 1 && TextUtils.equals(navListBean.getToolType(), AppTheme.ToolType.search.name())) {
                        navListBean.setLayout(0);
                    }
                }
                //如果存在logo，不存在天气的情况下，强制添加天气
                if (logoSiteCheck && !weatherSiteCheck) {
                    NavListBean weatherNavListBean = new NavListBean(AppTheme.ToolType.weather.name());
                    weatherNavListBean.setIcon("ignore");
                    navList.add(1, weatherNavListBean);
                }
            }
            // Writes the list back to the top nav; a null or empty list is stored unchanged.
            mFootListBean.getTopNav().setNavList(navList);
        }
        super.initCustomTitleBar();
    }

    @Override
    public void handleSGYServiceResult(SGYHomeMergeData homeData) {
    }

    /**
     * Empty: this page loads no top background.
     */
    @Override
    public void loadHomeTopBg() {
    }

}
