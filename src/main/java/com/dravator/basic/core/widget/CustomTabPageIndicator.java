package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CustomTabPageIndicator extends LinePagerIndicator {

    public CustomTabPageIndicator(Context context) {
        super(context);
        setMode(2);
        setLineHeight(UIUtil.dip2px(context, 3.0));
        setLineWidth(UIUtil.dip2px(context, 32.0));
        // The accent colour is read once, so a later theme change does not recolour this instance.
        setColors(AppThemeInstance.getInstance().getThemeAccentColor());
    }
}
