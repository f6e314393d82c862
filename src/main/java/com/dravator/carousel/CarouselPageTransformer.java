/*
 * Scales and fades ViewPager pages by their offset from the current page, and moves the pivot so a
 * shrinking page pulls toward the center page. An orientation of 0 moves the X pivot; any other
 * value moves the Y pivot.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * viewpager1 每个page的动画
 */
public class CarouselPageTransformer implements ViewPager.PageTransformer {

    public final float minScale;//最小缩放比例
    public final float minAlpha;//透明度
    public final int orientation;

    public CarouselPageTransformer(float minScale, float minAlpha, int orientation) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.orientation = orientation;
    }

    @Override
    public final void transformPage(@NonNull View page, float position) {
        int height = page.getHeight();
        int width = page.getWidth();
        // The pivot is reset to the center on every call, and a branch below then overrides one
        // axis.
        page.setPivotY(height >> 1);
        page.setPivotX(width >> 1);
        // Pages more than one page before the current one sit at minimum size and alpha, pivoted
        // on their trailing edge (right or bottom).
        if (position < -1) {
            page.setAlpha(minAlpha);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            if (orientation == 0) {
                page.setPivotX(width);
            } else {
                page.setPivotY(height);
            }
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // Scale grows linearly from minScale at -1 to 1 at 0. With minScale 0.8 at
                // position -0.5 the scale is 0.9, alpha with minAlpha 0.5 is 0.75, and the pivot
                // sits at 0.75 of the width or height.
                float factor = minScale + (1 - minScale) * (1 + position);
                page.setAlpha(minAlpha + (1 - minAlpha) * (1 + position));
                page.setScaleX(factor);
                page.setScaleY(factor);
                if (orientation == 0) {
                    page.setPivotX(width * (0.5f + 0.5f * (-position)));
                } else {
                    page.setPivotY(height * (0.5f + 0.5f * (-position)));
                }

            } else {
                // Mirrors the branch above. Position 0 gives scale and alpha 1 with a centered
                // pivot. Position 1 gives the minimum values with the pivot at 0, matching the
                // branch for positions past 1, so there is no jump.
                float factor = minScale + (1 - minScale) * (1 - position);
                page.setAlpha(minAlpha + (1 - minAlpha) * (1 - position));
                page.setScaleX(factor);
                page.setScaleY(factor);
                if (orientation == 0) {
                    page.setPivotX(width * 0.5f * (1 - position));
                } else {
                    page.setPivotY(height * 0.5f * (1 - position));
                }

            }
        } else { // (1,+Infinity]
            page.setAlpha(minAlpha);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            if (orientation == 0) {
                page.setPivotX(0);
            } else {
                page.setPivotY(0);
            }
        }

    }

}
