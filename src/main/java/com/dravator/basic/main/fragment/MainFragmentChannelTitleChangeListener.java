/*
 * Passes tab selection and scroll events from a CommonPagerTitleView on to a
 * Main2ChannelTitleView. On selection changes it also shows or hides the view with id circle
 * inside the tab's container. The circle is touched only when one of the three merge flags is set;
 * otherwise only the title reacts.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Selection of a channel tab: the title follows the selection, and with an indicator style the
 * indicator under the title shows only on the selected tab.
 */
public final class MainFragmentChannelTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final Main2ChannelTitleView titleView;
    /**
     * Setting any one of these three flags turns on the circle handling in showIndicator.
     */
    public final boolean merge11;
    public final boolean merge12;
    public final boolean merge13;
    public final ConstraintLayout container;

    public MainFragmentChannelTitleChangeListener(Main2ChannelTitleView titleView, boolean merge11, boolean merge12, boolean merge13, ConstraintLayout container) {
        this.titleView = titleView;
        this.merge11 = merge11;
        this.merge12 = merge12;
        this.merge13 = merge13;
        this.container = container;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.onSelected(index, totalCount);
        showIndicator(View.VISIBLE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.onDeselected(index, totalCount);
        // INVISIBLE keeps the circle's space in the layout, so the tab stays the same size as when
        // the circle shows.
        showIndicator(View.INVISIBLE);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Scroll progress goes only to the title; the circle changes only on selection.
        titleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        titleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    private void showIndicator(int visibility) {
        if (merge11 || merge12 || merge13) {
            View indicator = container.findViewById(R.id.circle);
            // A container without a circle view is left unchanged.
            if (indicator != null) {
                indicator.setVisibility(visibility);
            }
        }
    }
}
