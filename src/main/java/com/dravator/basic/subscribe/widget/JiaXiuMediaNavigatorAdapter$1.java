package com.dravator.basic.subscribe.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Title view whose text weight switches between these two overrides; percent and direction are
 * ignored, so the switch is immediate.
 */
class JiaXiuMediaNavigatorAdapter$1 extends SimplePagerTitleView {
    @Override
    public final void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        // The other override sets bold again, so only these two calls change the weight.
        getPaint().setFakeBoldText(false);
    }

    @Override
    public final void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        getPaint().setFakeBoldText(true);
    }

    public JiaXiuMediaNavigatorAdapter$1(Context context) {
        super(context);
    }
}
