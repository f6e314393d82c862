/*
 * Static helpers that turn dp into whole pixels using the system density, and read the screen
 * width, dimension resources and the status bar height from a context's resources.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion rounded to whole pixels, screen width and status bar height.
 */
public class DisplayUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values, for
        // example 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDimenPixels(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Returns the resource's dimension in pixels as an unrounded float, whatever unit the resource
     * declares.
     */
    public static float sp2px(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it wasn't
        // found, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
