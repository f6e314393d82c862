/*
 * Every frame update this listener receives throws NullPointerException, through throw null.
 */
package q.rorbin.badgeview;

import android.animation.ValueAnimator;

class BadgeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        throw null;
    }
}
