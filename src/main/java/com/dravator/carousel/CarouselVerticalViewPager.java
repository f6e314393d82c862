/*
 * VerticalViewPager that calls Carousel2Utils.resetFirstLayout on itself on every attach after the
 * first, and that sizes its height to its tallest child. firstAttach records whether an attach has
 * happened yet.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CarouselVerticalViewPager extends VerticalViewPager {

    public boolean firstAttach = true;

    public CarouselVerticalViewPager(@NonNull Context context) {
        super(context);
    }

    public CarouselVerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!firstAttach) {
            // 重置第一次布局
            Carousel2Utils.resetFirstLayout(this);
        }
        firstAttach = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View child = null;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            // Each child is measured with an unspecified height so it reports its natural height;
            // with children of 120 and 200 the pager gets an exact height of 200.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        // With no children, or with every child at zero height, the parent's spec is kept.
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int h = heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Reached only when the parent's spec was kept. The height then comes from the last child
        // measured, capped by the AT_MOST size, or is 0 when there are no children.
        if (heightMode != MeasureSpec.EXACTLY) {
            h = child != null ? child.getMeasuredHeight() : 0;
            if (heightMode == MeasureSpec.AT_MOST) {
                h = Math.min(h, heightSize);
            }
        }
        setMeasuredDimension(width, h);
    }


}
