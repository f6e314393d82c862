/*
 * Page transformer for a ViewPager2 carousel. Pages at or left of center stay in place, fade as
 * they move left, and take clicks. Pages right of center are drawn transparent and cannot be
 * clicked. Each page's depth depends on its position, so pages further left stack on top.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ClassName: OverlayTransformer
 * Description: 3d动画
 */
public class OverlayTransformer implements ViewPager2.PageTransformer {

    @Override
    public final void transformPage(View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
            //加透明度渐变
            page.setAlpha(1.0f - Math.abs(position) * 0.5f);

            // Only pages at or left of center take clicks. Every page to the right has clicking
            // turned off in the other branch.
            page.setClickable(true);
        } else {
            float offset = 0.0f * position;
            float scaleValue = (page.getWidth() - offset) / page.getWidth();
            if (scaleValue > 1 || scaleValue < 0) {
                scaleValue = 1;
            }
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
            page.setAlpha(1.0f);


            if (position > -1 && position < 0) {
                float w = (float)Math.floor(position) * 0.0f;
                float z = (float)Math.floor(position - 1) * 0.0f;
                page.setTranslationX(z + (w - z) * (1 - Math.abs(position % (int)position)) - page.getWidth() * position);
            } else {
                if (position <= -1) {
                    page.setTranslationX(-page.getWidth() * position + offset);
                } else {
                    page.setAlpha(0f);
                }
            }
            page.setClickable(false);

        }
        // Position 0 gets Z 100, -1 gets 101 and 1 gets 99, so the page further left is drawn
        // above its neighbour.
        page.setTranslationZ(100 - position);

        if (position <= -1 && position > 0) {
            page.setVisibility(View.GONE);
        } else {
            page.setVisibility(View.VISIBLE);
        }
    }
}
