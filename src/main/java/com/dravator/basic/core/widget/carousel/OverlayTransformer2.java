package com.dravator.basic.core.widget.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Card stack: the next pages wait behind the current one, each a little smaller and lower. */
public class OverlayTransformer2 implements ViewPager2.PageTransformer {
    /** Pages at this distance or further behind the current one are hidden. */
    public float stackDepth = 3f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
            page.setTranslationY(0);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f + position);
            page.setTranslationZ(0);
        } else {
            float scale = 1f - 0.08f * Math.min(position, stackDepth);
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(page.getHeight() * (1f - scale));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(position < stackDepth ? 1f : 0f);
            page.setTranslationZ(-position);
        }
    }
}
