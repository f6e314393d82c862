/*
 * Holds indicator settings: a mutable per-instance normal color and a shared DEFAULT_VALUE
 * constant.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.res.Resources;
import android.util.TypedValue;

public class IndicatorConfig {

    public static final int DEFAULT_VALUE;
    public int normalColor;

    static {
        DEFAULT_VALUE = 0;
        // This static block runs once, when the class is first used, and reads the system display
        // metrics through Resources.getSystem() rather than an app context.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, Resources.getSystem().getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, Resources.getSystem().getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, Resources.getSystem().getDisplayMetrics());
    }
}
