package com.dravator.basic.core.widget.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Gallery look: the centred page full size, its neighbours smaller and pulled in to show beside it. */
public class GalleryPageTransformer implements ViewPager2.PageTransformer {
    private final float overlap;

    public GalleryPageTransformer(Context context) {
        overlap = 40 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), 2f);
        float scale = 1f - 0.15f * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-position * overlap);
        page.setTranslationZ(-distance);
    }
}
