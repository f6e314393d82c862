/*
 * Carousel that turns its page only when the pager's top edge sits below the top of the screen,
 * and otherwise skips that turn.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.carousel.CarouselView3;

/**
 *  仅当轮播位于屏幕内时才自动翻页的banner
 */
public class OnScreenCarouselView extends CarouselView3 {

    public OnScreenCarouselView(@NonNull Context context) {
        super(context);
    }

    public OnScreenCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScreenCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void nextPage() {
        // getLocationOnScreen fills [x, y] in pixels. Index 1 is the pager's top edge, so a pager
        // scrolled up to y = -40 returns here without changing page.
        int[] viewArray = new int[2];
        viewPager.getLocationOnScreen(viewArray);
        if (viewArray[1] <= 0){
            return;
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
