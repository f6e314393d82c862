/*
 * A ValueAnimator subclass whose only member is an empty inner class.
 */
package q.rorbin.badgeview;

import android.animation.ValueAnimator;

public class BadgeAnimator extends ValueAnimator {

    public class BitmapFragment {
    }
}
