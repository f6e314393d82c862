package com.dravator.carousel;

import android.view.animation.Interpolator;

/**
 * The pager's own easing: quick start, slow end (quintic ease-out).
 */
public class DefaultInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
