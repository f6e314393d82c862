package com.dravator.basic.core.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title whose colour moves from the normal to the selected colour as its page comes in.
 */
public class CustomColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public CustomColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
