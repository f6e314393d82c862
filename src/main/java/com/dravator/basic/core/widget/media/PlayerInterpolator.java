/*
 * Exposes XYVerticalPlayer's static interpolate function as a TimeInterpolator, so animators can
 * use that mapping.
 */
package com.dravator.basic.core.widget.media;

import android.animation.TimeInterpolator;

public final class PlayerInterpolator implements TimeInterpolator{

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        return XYVerticalPlayer.interpolate(input);
    }
}
