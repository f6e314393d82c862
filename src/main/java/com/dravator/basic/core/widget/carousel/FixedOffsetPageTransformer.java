package com.dravator.basic.core.widget.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Neighbour pages are pulled in by a fixed offset (px), so their edges show beside the current one. */
public class FixedOffsetPageTransformer implements ViewPager2.PageTransformer {
    private final int offset;

    public FixedOffsetPageTransformer(int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(-position * offset);
    }
}
