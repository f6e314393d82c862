/*
 * Static helpers for device metrics and input. Conversion from dp to float pixels uses the display
 * density, and the aliases lead to one of two forms, one using the system resources and one using
 * the given context. Screen size comes from the display metrics, a package lookup tells whether an
 * app is installed, and the soft keyboard is shown or hidden for a view.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes, dp conversion, soft keyboard and installed-app checks.
 */
public class DeviceUtils {

    public static float dp2px(float dp) {
        // Uses the system resources, so it needs no context; the result isn't rounded, for example
        // 10 dp at density 2.75 gives 27.5.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return dp2px(dp);
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; a missing package throws
            // NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null context falls back to the application; a null view hides nothing.
     */
    public static void hideSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        Context ctx = context != null ? context : Utils.getContext();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, View view) {
        // The view is focused first so the keyboard has a target; unlike hideSoftInput, both
        // context and view must be non-null here.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
