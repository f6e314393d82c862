/*
 * ViewPager2 page transformer that spaces pages apart by shifting each one along the pager's
 * orientation by position times margin pixels.
 */
package com.dravator.carousel;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class Carousel2MarginPageTransformer implements ViewPager2.PageTransformer {
    public int margin;

    public Carousel2MarginPageTransformer(int margin) {
        this.margin = margin;
    }

    @Override
    public final void transformPage(View page, float position) {
        ViewParent viewParent = page.getParent();
        ViewParent parentViewParent = viewParent.getParent();
        // A page sits inside ViewPager2's internal RecyclerView, so its parent and grandparent
        // must be those types; any other placement throws.
        if (!(viewParent instanceof RecyclerView) || !(parentViewParent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
        ViewPager2 viewPager = (ViewPager2) parentViewParent;
        // Example: margin 20 and position -0.5 give an offset of -10 px.
        float offset = position * margin;
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(offset);
        } else {
            page.setTranslationY(offset);
        }
    }
}
