package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A CarouselView3 whose touch listener drives the pager with fake drags; auto play pauses while a
 * finger is down.
 */
public class CarouselView2 extends CarouselView3 {

    public static final int defaultPosition = 0;

    /** The last touch coordinate along the pager's axis (mirrored in RTL). */
    public float lastPosition;
    public boolean useCustomDrag;
    public final PagerDrag customDrag = new PagerDrag();
    public final PagerDrag verticalDrag = new PagerDrag();

    public CarouselView2(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDragStarted() {
        stopAutoPlay();
    }

    public void onDragEnded() {
        startAutoPlay();
    }

    /** Moves the pager by a fake drag (ViewPager2 drags along its own orientation). */
    public class PagerDrag {
        public void beginDrag() {
            viewPager.beginFakeDrag();
        }

        public void dragBy(float offset) {
            viewPager.fakeDragBy(offset);
        }

        public void endDrag() {
            viewPager.endFakeDrag();
        }
    }
}
