package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/** Tabs of MediaDetailActivity: one per channel of the account; a tap opens its page. */
public final class MediaDetailActivity$3 extends CommonNavigatorAdapter {
    public final MediaDetailActivity this$0;

    public MediaDetailActivity$3(MediaDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public int getCount() {
        return this$0.channels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(this$0.channels.get(index).getName());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setNormalColor(Color.DKGRAY);
        titleView.setSelectedColor(0xFFD32F2F);
        titleView.setOnClickListener(new MediaDetailViewPagerClickListener(this, index, 0));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(0xFFD32F2F);
        return indicator;
    }
}
