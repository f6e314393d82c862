/*
 * Sets up a MagicIndicator line indicator with a fixed-size, rounded line in the theme accent
 * colour: 3 by 12 dp when SiteUtil.isSiteVariant40() is true, and 2 by 16 dp otherwise.
 */
package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.SiteUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CustomLinePageIndicator extends LinePagerIndicator {

    public CustomLinePageIndicator(Context context) {
        super(context);
        // Exact mode draws the line at the width set below rather than stretching it to the tab.
        setMode(MODE_EXACTLY);
        setLineHeight(UIUtil.dip2px(context, SiteUtil.isSiteVariant40()?3.0d:2.0d));
        setLineWidth(UIUtil.dip2px(context, SiteUtil.isSiteVariant40()?12.0d:16.0d));
        setColors(AppThemeInstance.getInstance().getThemeAccentColor());
        setRoundRadius(UIUtil.dip2px(context, 1.5d));
    }
}
