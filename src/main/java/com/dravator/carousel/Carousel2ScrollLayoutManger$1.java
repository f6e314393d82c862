package com.dravator.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

class Carousel2ScrollLayoutManger$1 extends LinearSmoothScroller {
    public final Carousel2ScrollLayoutManger outer;

    public Carousel2ScrollLayoutManger$1(Carousel2ScrollLayoutManger manager, Context context) {
        super(context);
        this.outer = manager;
    }

    @Override
    public final int calculateTimeForDeceleration(int dx) {
        // Returns the fixed duration whatever dx is, so near and far targets settle in the same
        // time.
        return this.outer.scrollDuration;
    }
}
