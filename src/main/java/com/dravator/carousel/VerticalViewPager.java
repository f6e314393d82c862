/*
 * A ViewPager that pages vertically. Every touch is mapped so that vertical movement reaches the
 * horizontal pager logic. A page transformer then cancels each page's horizontal offset and moves
 * it vertically by its height.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager that turns pages vertically: pages are laid out stacked and touches have x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            // Each axis is scaled into the other's range. On a 1080×1920 view, a touch at (540,
            // 480) becomes x = 480/1920×1080 = 270 and y = 540/1080×1920 = 960. The size check
            // skips the mapping before layout, when dividing by zero would occur.
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the mapping a second time returns the event to its original coordinates, so
        // code after this interception sees the touch as it arrived.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    private static final class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one page away from the current one are made fully transparent.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                // cancel the horizontal slide and move the page by its height instead
                page.setTranslationX(page.getWidth() * -position);
                // A position of -0.5 shifts the page half its height up while its horizontal
                // offset is cancelled.
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
