/*
 * A ViewPager subclass that adds only the two standard constructors, for creation in code or from
 * XML.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Horizontal pager of the carousels.
 */
public class ScrollableViewPager extends ViewPager {

    public ScrollableViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
