/*
 * Builds the tab strip for a ViewPager: one title view per entry in titles, plus a line indicator.
 * Styling comes from night mode, the solemn theme flag or the configured media font colors, in
 * that order of precedence. Clicking a tab moves the pager to it, and the pager-title callbacks
 * switch a tab between a bold highlighted style and a normal style. The tab at position 1 also
 * carries a count badge; its view is kept in footNumView so setFootNum can update it later. All
 * tabs' callbacks share selectedIndex.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.utils.SubscribeUtil;
import com.dravator.basic.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SubscribeNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Raw list whose elements are cast to CharSequence for the tab text; its size is the tab
     * count.
     */
    public final List titles;
    public final WeMediaFont mediaFont;
    public final ViewPager viewPager;
    /**
     * Set only when the position-1 tab is built, so setFootNum does nothing before that tab exists
     * or when there are fewer than two tabs.
     */
    public TextView footNumView;
    /**
     * Index last styled as selected. -1 means none yet, so the first onSelected call always
     * applies the selected style.
     */
    public int selectedIndex = -1;

    public SubscribeNavigatorAdapter(ViewPager pager, List titles) {
        this.titles = titles;
        this.viewPager = pager;
        mediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }


    @Override
    public final int getCount() {
        return titles.size();
    }

    public final void setFootNum(String num) {
        if (footNumView != null) {
            // A null, empty or "0" count hides the badge; for example, "12" shows it with the text
            // 12.
            if (!TextUtils.isEmpty(num) && !TextUtils.equals(num, "0")) {
                footNumView.setVisibility(View.VISIBLE);
                footNumView.setText(num);
            } else {
                footNumView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        // The solemn theme uses the fixed color_34 instead of the app theme color, the same color
        // the selected title uses below.
        if (AppThemeInstance.getInstance().isSolemn()) {
            indicator.setColors(context.getColor(R.color.color_34));
        } else {
            indicator.setColors(AppThemeInstance.getInstance().getAppThemeColor());
        }
        return indicator;

    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView viewTitle = new CommonPagerTitleView(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_media_fragment_tab_item, null);
        viewTitle.setContentView(view);
        // Only the second tab gets the badge. It starts with "0", which hides it, except on site
        // variants 18 and 43, where SubscribeUtil.updateCount is shown.
        if (position == 1) {
            footNumView = view.findViewById(R.id.tv_foot_num);
            String updateCount = "0";
            if (SiteUtil.isSiteVariant18() || SiteUtil.isSiteVariant43()) {
                updateCount = SubscribeUtil.updateCount;

            }
            setFootNum(updateCount);
        }
        TextView titleView = view.findViewById(R.id.title_view);
        titleView.setText((CharSequence) titles.get(position));
        // The initial style is the same as the deselected style in onDeselected.
        if (NightMode.getInstance().getNightMode()) {
            titleView.setTextColor(context.getColor(R.color.color_66));
        } else {
            if (AppThemeInstance.getInstance().isSolemn()) {
                titleView.setTextColor(context.getColor(R.color.color_88));
            } else {
                titleView.setTextColor(ResourceUtil.parseColor(mediaFont.getListTabDefaultColor()));
            }
        }
        // The plain weight is set both through the typeface style and through the paint's
        // fake-bold flag, the two switches that onSelected turns on together.
        Typeface typeface = titleView.getTypeface();
        titleView.setTypeface(typeface, Typeface.NORMAL);
        titleView.getPaint().setFakeBoldText(false);
        viewTitle.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Selecting the index already stored returns early, so the styling runs once per
                // change. For example, with selectedIndex 2, onSelected(2, n) does nothing, while
                // onSelected(0, n) restyles tab 0 and stores 0.
                if (selectedIndex != index) {
                    selectedIndex = index;
                } else {
                    return;
                }
                if (NightMode.getInstance().getNightMode()) {
                    titleView.setTextColor(context.getColor(R.color.color_dd));
                } else {
                    if (AppThemeInstance.getInstance().isSolemn()) {
                        titleView.setTextColor(context.getColor(R.color.color_34));
                    } else {
                        com.huawei.hms.adapter.Routes.applyThemeTextColor(titleView);
                    }
                }
                Typeface typeface = titleView.getTypeface();
                titleView.setTypeface(typeface, Typeface.BOLD);
                titleView.getPaint().setFakeBoldText(true);

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Deselection restores the unselected style without checking selectedIndex.
                if (NightMode.getInstance().getNightMode()) {
                    titleView.setTextColor(context.getColor(R.color.color_66));
                } else {
                    if (AppThemeInstance.getInstance().isSolemn()) {
                        titleView.setTextColor(context.getColor(R.color.color_88));
                    } else {
                        titleView.setTextColor(ResourceUtil.parseColor(mediaFont.getListTabDefaultColor()));
                    }
                }
                Typeface typeface = titleView.getTypeface();
                titleView.setTypeface(typeface, Typeface.NORMAL);
                titleView.getPaint().setFakeBoldText(false);
            }

            // The scroll-progress callbacks are empty, so styles change only on select and
            // deselect.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        viewTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is captured from getTitleView, so each tab moves the pager to its own
                // page.
                viewPager.setCurrentItem(position);
            }
        });
        return viewTitle;
    }
}
