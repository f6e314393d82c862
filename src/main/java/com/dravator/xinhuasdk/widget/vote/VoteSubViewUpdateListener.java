/*
 * Animator update listener that reads the animated value as an int, then throws
 * NullPointerException.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.animation.ValueAnimator;

class VoteSubViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ofInt does. Any other type throws
        // ClassCastException.
        int animatedValue = (int) animation.getAnimatedValue();
        throw null;
    }
}
