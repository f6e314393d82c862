/*
 * Moves the carousel view's container vertically to follow a running animation, applying each
 * animated value as the container's translation Y.
 */
package com.dravator.basic.core.widget.carousel;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ImageCarouselView carouselView;
    public ProgressAnimatorListener(ImageCarouselView carouselView) {
        this.carouselView = carouselView;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The cast requires a float animator, such as one built with ValueAnimator.ofFloat.
        Float value = (Float) animation.getAnimatedValue();
        carouselView.container.setTranslationY(value);
    }
}
