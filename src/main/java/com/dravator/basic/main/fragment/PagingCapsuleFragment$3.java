package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** Capsule tabs of PagingCapsuleFragment: one pill per sub-channel; a tap opens its page. */
public final class PagingCapsuleFragment$3 extends CommonNavigatorAdapter {
    public final PagingCapsuleFragment this$0;

    public PagingCapsuleFragment$3(PagingCapsuleFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public int getCount() {
        return this$0.channels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
            @Override
            public void onSelected(int i, int totalCount) {
                super.onSelected(i, totalCount);
                setBackground(capsule(0xFFD32F2F));
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                super.onDeselected(i, totalCount);
                setBackground(capsule(0xFFF2F2F2));
            }
        };
        titleView.setText(this$0.channels.get(index).getName());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setNormalColor(Color.DKGRAY);
        titleView.setSelectedColor(Color.WHITE);
        titleView.setBackground(capsule(0xFFF2F2F2));
        titleView.setOnClickListener(new ChildPageSwitchListener(index, 28, this));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    private static GradientDrawable capsule(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(100f);
        return drawable;
    }
}
