/*
 * Ending any animation this listener is attached to throws NullPointerException, through throw
 * null.
 */
package q.rorbin.badgeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BadgeAnimatorListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationEnd(Animator animation) {
        throw null;
    }
}
