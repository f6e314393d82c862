/*
 * Runs on each frame of the indicator's offset animation, turning the fraction into a sideways
 * offset that swings out and settles back to zero.
 */
package com.dravator.basic.main.widget;

import android.animation.ValueAnimator;

/**
 * Applies a damped sine offset to the indicator.
 */
public final class ElasticIndicatorBounceListener implements ValueAnimator.AnimatorUpdateListener {
    public final ElasticIndicator indicator;
    public final float amplitude;

    public ElasticIndicatorBounceListener(final ElasticIndicator indicator, final float amplitude) {
        this.indicator = indicator;
        this.amplitude = amplitude;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final ElasticIndicator indicator = this.indicator;
        final float floatValue = (float)valueAnimator.getAnimatedValue();
        // With t as the animated value, the offset is (1 - t)^2.2 * sin(pi * t) * amplitude. It is
        // 0 at t = 0 and at t = 1, and at t = 0.5 it is about 0.22 of the amplitude.
        indicator.indicatorOffset = (float)(Math.pow(1.0f - floatValue, 2.2) * (Math.sin(floatValue * 3.141592653589793) * this.amplitude));
        indicator.invalidate();
    }
}
