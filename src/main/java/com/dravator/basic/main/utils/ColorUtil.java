/*
 * Blends two ARGB colours channel by channel at a given fraction.
 */
package com.dravator.basic.main.utils;

import android.graphics.Color;

public class ColorUtil {

    public static int interpolateColor(float fraction, int startColor, int endColor) {
        int r1 = Color.red(startColor);
        int g1 = Color.green(startColor);
        int b1 = Color.blue(startColor);
        int a1 = Color.alpha(startColor);

        int r2 = Color.red(endColor);
        int g2 = Color.green(endColor);
        int b2 = Color.blue(endColor);
        int a2 = Color.alpha(endColor);

        // Each channel moves linearly and the result is truncated, so red going from 0 to 255 at
        // fraction 0.5 gives 127.
        int r = (int) (r1 + (r2 - r1) * fraction);
        int g = (int) (g1 + (g2 - g1) * fraction);
        int b = (int) (b1 + (b2 - b1) * fraction);
        int a = (int) (a1 + (a2 - a1) * fraction);

        return Color.argb(a, r, g, b);
    }
}
