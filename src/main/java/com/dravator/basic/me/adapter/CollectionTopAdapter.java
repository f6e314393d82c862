/*
 * Builds the tab strip for a pager. getCount gives one tab per title. getTitleView creates a
 * color-transition title for each index, and clicking it asks pagerHost to switch to that tab.
 * getIndicator draws a fixed underline in the app theme color, except when
 * ConfigUtils.onlyShowNewsCollect() is true, where it returns none. Title colors are read from the
 * activity, and the text size depends on the tablet font setting.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.util.TypedValue;

import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.activity.MultiCallbackListener;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CollectionTopAdapter extends CommonNavigatorAdapter {

    /**
     * Tab clicks reach this host through setCurrentTabPager with the tapped index.
     */
    public final MultiCallbackListener pagerHost;
    public final MyCollectActivity activity;
    /**
     * Each entry is cast to CharSequence when its title view is built, so every element must be a
     * CharSequence.
     */
    public final List tabTitles;

    public CollectionTopAdapter(List tabBeans, MultiCallbackListener pagerHost, MyCollectActivity activity) {
        this.tabTitles = tabBeans;
        this.pagerHost = pagerHost;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // A null title list yields zero tabs instead of failing on size().
        if (tabTitles == null) {
            return 0;
        }
        return tabTitles.size();
    }


    @Override
    public final IPagerIndicator getIndicator(Context context) {
        if (ConfigUtils.onlyShowNewsCollect()) {
            // Returning null gives the navigator no indicator, so no line is drawn under the tabs.
            return null;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY uses the fixed line width set next, 20 dp by 3 dp, instead of matching each
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
        return indicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // The navigator asks only for indexes below getCount, so get stays in range while the
        // title list is unchanged.
        colorTransitionPagerTitleView.setText((CharSequence) tabTitles.get(index));
        colorTransitionPagerTitleView.setPadding(DisplayUtil.dp2px(8), 0,
                DisplayUtil.dp2px(8), 0);
        colorTransitionPagerTitleView.setNormalColor(activity.getColor(R.color.news_related_title));
        colorTransitionPagerTitleView.setSelectedColor(activity.getColor(R.color.common_title));
        // The tablet path converts sp_16 through sp2px and passes it in pixels. Otherwise the
        // size is a fixed 16 dip, which ignores the user's font scale.
        if (ConfigUtils.isFontSizeCompatibleTablets()) {
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(context, R.dimen.sp_16));
        } else {
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        // The lambda captures this title's index, so each tab switches the pager to its own
        // position.
        colorTransitionPagerTitleView.setOnClickListener(view -> pagerHost.setCurrentTabPager(index));
        return colorTransitionPagerTitleView;
    }

    public interface OnIndicatorChangeListener {
    }

}
