/*
 * Connects a MagicIndicator to a ViewPager or a ViewPager2 by adding a page-change listener that
 * forwards scroll, selection and scroll-state events, so the indicator follows the paging while
 * the pager itself knows nothing about the indicator.
 */
package com.dravator.basic.core.utils;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class ViewPagerBindHelper {
    public static void bindViewPager(MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
                // Scroll state goes straight to the indicator's navigator field, which may be
                // unset, so the null check skips forwarding then; scroll offsets and selection go
                // through the indicator's own methods instead.
                IPagerNavigator navigator = indicator.mNavigator;
                if (navigator != null) {
                    navigator.onPageScrollStateChanged(state);
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public final void onPageSelected(int pos) {
                indicator.onPageSelected(pos);
            }
        });
    }

    public static void bindViewPager2(MagicIndicator indicator, ViewPager2 viewPager) {
        // Mirrors bindViewPager for ViewPager2; each call registers another callback, so binding
        // the same pair twice forwards every event to the indicator twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrollStateChanged(int state) {
                IPagerNavigator navigator = indicator.mNavigator;
                if (navigator != null) {
                    navigator.onPageScrollStateChanged(state);
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public final void onPageSelected(int pos) {
                indicator.onPageSelected(pos);
            }
        });
    }
}
