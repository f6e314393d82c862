/*
 * Measures a pager as tall as its tallest child. Each child is measured with the parent's width
 * spec and unbounded height, the largest height becomes an exact spec for super.onMeasure, and the
 * final size is set from that spec. On each attach after the first, the pager's first-layout state
 * is reset through Carousel2Utils.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>轮播图ViewPager</p>
 * <p>高度取子View中的最大高度</p>
 */
public final class CarouselViewPager extends ScrollableViewPager {

    public CarouselViewPager(@NonNull Context context) {
        super(context);
    }

    /**
     * Cleared after the first onAttachedToWindow, so the reset runs only on later attaches.
     */
    public boolean firstAttach = true;

    public CarouselViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!firstAttach) {
            Carousel2Utils.resetFirstLayout(this);
        }
        firstAttach = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View mChildView = null;
        int mChildMaxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            mChildView = getChildAt(i);
            mChildView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = mChildView.getMeasuredHeight();
            if (h > mChildMaxHeight) {
                mChildMaxHeight = h;
            }
        }
        if (mChildMaxHeight != 0) {
            // For example, children 120px and 200px tall give an exact 200px spec; with no
            // children, or only zero-height ones, the incoming spec is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mChildMaxHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        if (heightMode != MeasureSpec.EXACTLY) {
            // Reached only when the largest height was 0 and the incoming spec was not exact; then
            // the last child measured, capped under AT_MOST, gives the height.
            height = (mChildView != null) ? mChildView.getMeasuredHeight() : 0;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

}
