/*
 * Maps an integer code to a newly created framework interpolator: codes 1 to 9 each pick one type,
 * and any other code falls back to DefaultInterpolator.
 */
package com.dravator.carousel;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class CarouselInterpolatorUtil {

    /**
     * Each call builds a fresh instance, so callers never share an interpolator object.
     */
    public static Interpolator createInterpolator(int interpolatorCode) {
        Interpolator interpolator;
        switch (interpolatorCode) {
            case 2:
                interpolator = new DecelerateInterpolator();
                break;
            case 3:
                interpolator = new AccelerateInterpolator();
                break;
            case 4:
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 5:
                interpolator = new AnticipateInterpolator();
                break;
            case 6:
                interpolator = new AnticipateOvershootInterpolator();
                break;
            case 7:
                interpolator = new BounceInterpolator();
                break;
            case 8:
                // With one cycle the output follows sin(2π·t): it goes out, swings back past the
                // start and returns to 0 at the end.
                interpolator = new CycleInterpolator(1f);
                break;
            case 9:
                interpolator = new OvershootInterpolator();
                break;
            // Case order in a switch has no effect, so code 1 is matched here even though it is
            // listed last.
            case 1:
                interpolator = new LinearInterpolator();
                break;
            // Reached for 0, negative codes and anything above 9.
            default:
                interpolator = new DefaultInterpolator();
                break;

        }
        return interpolator;
    }

}
