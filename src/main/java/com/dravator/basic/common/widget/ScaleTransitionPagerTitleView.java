/*
 * A pager title from the magicindicator library that adds scaling to its colour transition: the
 * selected title grows to full size as it is entered and shrinks to minScale as it is left.
 */
package com.dravator.basic.common.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float minScale = 0.95f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public final void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        super.onLeave(index, totalCount, percent, leftToRight);
        // Scales linearly from 1 down to minScale as percent goes from 0 to 1, e.g. a minScale of
        // 0.95 at percent 0.5 gives 0.975.
        setScaleX(1 + (minScale - 1.0f) * percent);
        setScaleY(1 + (minScale - 1.0f) * percent);
    }

    @Override
    public final void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        super.onEnter(index, totalCount, percent, leftToRight);
        // The reverse of onLeave: scales from minScale up to 1 as percent goes from 0 to 1.
        setScaleX(minScale + (1.0f - minScale) * percent);
        setScaleY(minScale + (1.0f - minScale) * percent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
