/*
 * Pager tab title that, after the base class applies its selected or normal colour, turns fake
 * bold on for the selected tab and off for a tab leaving selection, so the weight changes without
 * swapping typefaces.
 */
package com.dravator.basic.common.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TypefaceTransitionPagerTitleView extends SimplePagerTitleView {

    public TypefaceTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
    }

}
