/*
 * Connects a ViewPager2 to a MagicIndicator by registering a page-change callback that forwards
 * scrolling, selection and scroll-state events to the indicator.
 */
package com.dravator.basic.core.widget.indicator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class ViewPager2Helper {

    /**
     * Each call registers a new callback, and none is removed here, so the pager holds a reference
     * to the indicator for as long as the callback stays registered.
     */
    public static void bind(final MagicIndicator indicator, ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll-state changes go to the indicator's navigator and are dropped whenever
                // getNavigator() returns null.
                IPagerNavigator navigator = indicator.getNavigator();
                if (navigator != null) {
                    navigator.onPageScrollStateChanged(state);
                }
            }
        });
    }
}
