/*
 * Scroller that ignores any duration its callers request: both startScroll overloads pass the
 * duration field instead. Every scroll therefore lasts that long, and the field starts at 0 until
 * it is set.
 */
package com.dravator.carousel;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class Carousel2Scroller extends Scroller {
    public int duration;

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public Carousel2Scroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
