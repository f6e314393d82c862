/*
 * Ties a ValueAnimator to the circular progress view, copying each frame's value into the view's
 * progress and requesting a redraw.
 */
package com.dravator.basic.main.widget;

import android.animation.ValueAnimator;

/**
 * Copies the animated progress value into the view and redraws it.
 */
public final class CircleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleProgressImageView view;

    public CircleProgressUpdateListener(final CircleProgressImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final CircleProgressImageView view = this.view;
        // The animator must produce float values, since the animated value is cast to float.
        view.progress = (float)valueAnimator.getAnimatedValue();
        view.invalidate();
    }
}
