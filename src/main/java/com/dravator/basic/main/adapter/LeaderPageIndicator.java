/*
 * Line indicator of exactly 30dp width and 2dp height. With MODE_EXACTLY, the line width follows
 * lineWidth rather than the title width. The accent colour is set at construction, and callers may
 * replace it through setColors.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LeaderPageIndicator extends LinePagerIndicator {
    public LeaderPageIndicator(Context context) {
        super(context);
        setMode(LinePagerIndicator.MODE_EXACTLY);
        setLineHeight(UIUtil.dip2px(context, 2));
        setLineWidth(UIUtil.dip2px(context, 30));
        setColors(AppThemeInstance.getInstance().getThemeAccentColor());
    }
}
