/*
 * Builds the child channel tabs as pill-backed text titles with no underline. Each title is an
 * anonymous MainChannelTitleView. On onLeave it sets an unselected background, tinted from the
 * theme's channel-nav settings. On onEnter it sets a selected background that depends on the
 * festive or solemn theme. Text is black, or white_p60 in night mode, when normal and white when
 * selected. A click moves the bound ViewPager to the tab.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LeaderNavigatorChildChannelAdapter extends CommonNavigatorAdapter {
    public final List<LeaderChannelBean> channelList;
    public final ViewPager viewPager;

    public LeaderNavigatorChildChannelAdapter(ViewPager viewPager, List<LeaderChannelBean> channelList) {
        this.channelList = channelList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return channelList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        // Read once per title and captured by the anonymous subclass, so a theme change after
        // creation is not seen by existing titles.
        ChannelNavFont channelNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
        MainChannelTitleView simplePagerTitleView = new MainChannelTitleView(context){
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onLeave(index, totalCount, leavePercent, leftToRight);
                // A new drawable is fetched on each leave. It is tinted only when a default colour
                // is configured and the drawable exists. With an empty colour the untinted
                // drawable is used even in night mode; otherwise night mode tints it with
                // color_272728 instead of the configured colour.
                Drawable defBg = getContext().getDrawable(R.drawable.shape_child_channel_style1_bg_unselect);
                String mColor = channelNavFont.getSubChannelDefaultBgColor();
                if (!TextUtils.isEmpty(mColor) && defBg != null) {
                    defBg.setTint(NightMode.getInstance().getNightMode() ? getResources().getColor(R.color.color_272728) :
                            ResourceUtil.parseColor(mColor));
                }
                setBackground(defBg);

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                super.onEnter(index, totalCount, enterPercent, leftToRight);
                Drawable selectedBg;
                // Festive is checked before solemn, so festive wins if both report true. Only the
                // default drawable is tinted with the app theme colour.
                if (AppThemeInstance.getInstance().isFestive()) {
                    selectedBg = getContext().getDrawable(R.drawable.festive_child_tab_style1_bg);
                } else if (AppThemeInstance.getInstance().isSolemn()) {
                    selectedBg = getContext().getDrawable(R.drawable.solemn_child_tab_style1_bg);
                } else {
                    selectedBg = getContext().getDrawable(R.drawable.shape_child_channel_style1_bg_selected);
                    if (selectedBg != null) {
                        selectedBg.setTint(AppThemeInstance.getInstance().getAppThemeColor());
                    }
                }
                setBackground(selectedBg);
            }
        };
        // Text is 14dp, measured in density-independent units rather than scaled pixels, with 16dp
        // horizontal and 4dp vertical padding.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int normal = Color.BLACK;
        if (NightMode.getInstance().getNightMode()) {
            normal = context.getColor(R.color.white_p60);
        }
        simplePagerTitleView.setNormalColor(normal);
        int selectColor = Color.WHITE;
        simplePagerTitleView.setSelectedColor(selectColor);
        simplePagerTitleView.setText(channelList.get(position).getName());
        int paddingVer = DisplayUtil.dp2px(4);
        int paddingHor = DisplayUtil.dp2px(16);
        simplePagerTitleView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
        simplePagerTitleView.setNeedBold(true);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No line indicator: selection is shown only by the background and text colour swaps in
        // each title.
        return null;
    }
}
