/*
 * Swaps a tab's logo between two image URLs as the tab is selected and deselected, loading each
 * with Glide into the same ImageView. An optional indicator view shows only while the tab is
 * selected.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/** Logo channel tab: the pressed logo and the indicator show while the tab is selected. */
public final class MainFragmentLogoTabChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final Context context;
    public final String pressedUrl;
    public final ImageView logoView;
    public final ImageView indicatorView;
    public final String iconUrl;

    public MainFragmentLogoTabChangeListener(Context context, String pressedUrl, ImageView logoView, ImageView indicatorView, String iconUrl) {
        this.context = context;
        this.pressedUrl = pressedUrl;
        this.logoView = logoView;
        this.indicatorView = indicatorView;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Each state change starts a new Glide load into logoView, which replaces any earlier load
        // still pending for that view.
        Glide.with(context).load(pressedUrl).into(logoView);
        // indicatorView may be null, for tabs built without an indicator.
        if (indicatorView != null) {
            indicatorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        Glide.with(context).load(iconUrl).into(logoView);
        if (indicatorView != null) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout does not
            // shift between states.
            indicatorView.setVisibility(View.INVISIBLE);
        }
    }
}
