/*
 * Drives the indicator's slide between tabs. Each frame recomputes the left edge from endX and
 * startX and the right edge from startY and endY, using the animated fraction. Once the fraction
 * reaches 0.85, it launches a separate 500 ms offset animation whose bounce listener wobbles the
 * indicator, so the bounce overlaps the end of the slide.
 */
package com.dravator.basic.main.widget;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import app.util.CommonUtils;

/**
 * Moves the indicator edges and starts the bounce once the move is nearly done.
 */
public final class ElasticIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ElasticIndicator indicator;
    public final float startX;
    public final float endX;
    public final float endY;
    public final float startY;

    public ElasticIndicatorUpdateListener(final ElasticIndicator indicator, final float startX, final float endX, final float endY, final float startY) {
        this.indicator = indicator;
        this.startX = startX;
        this.endX = endX;
        this.endY = endY;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final ElasticIndicator indicator = this.indicator;
        final float floatValue = (float)valueAnimator.getAnimatedValue();
        indicator.indicatorLeft = CommonUtils.INSTANCE.scaleAndOffset(this.endX, this.startX, floatValue, this.startX);
        indicator.indicatorRight = CommonUtils.INSTANCE.scaleAndOffset(this.startY, this.endY, floatValue, this.endY);
        // The animating flag stops later frames past 0.85 from starting another bounce. This
        // listener never clears the flag.
        if (floatValue >= 0.85f && !indicator.animating) {
            indicator.animating = true;
            final boolean rightDirection = this.endX > this.startX;
            // A bounce still running from an earlier slide is cancelled and its offset zeroed, so
            // two animators never write the offset at once.
            if (indicator.offsetAnimator != null) {
                indicator.offsetAnimator.cancel();
                indicator.indicatorOffset = 0.0f;
            }
            // The bounce swings in the direction of travel. For example, a slide from 100 to 300
            // gives +minTabWidth; otherwise the amplitude is -minTabWidth.
            final float indicatorOffset = rightDirection ? indicator.minTabWidth : (-indicator.minTabWidth);
            (indicator.offsetAnimator = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f })).setDuration(500L);
            indicator.offsetAnimator.setInterpolator(new DecelerateInterpolator(1.0f));
            indicator.offsetAnimator.addUpdateListener(new ElasticIndicatorBounceListener(indicator, indicatorOffset));
            indicator.offsetAnimator.start();
        }
        indicator.invalidate();
    }
}
