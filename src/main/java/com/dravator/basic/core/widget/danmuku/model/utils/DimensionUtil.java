/*
 * Converts dp to pixels with the display density, rounding to nearest: 10 dp at density 2.75 gives
 * 28 px.
 */
package com.dravator.basic.core.widget.danmuku.model.utils;

import android.content.Context;

public class DimensionUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
