/*
 * Lets content draw behind a transparent status bar and switches whether the bar's icons are drawn
 * dark. Every public icon method, including the vendor-named ones, ends in setDarkIcons, which
 * changes only the light-status-bar flag.
 */
package com.dravator.basic.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar height, translucency and light/dark icon mode.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight(context);
    }

    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared for setStatusBarColor to take effect. The layout
        // flags are OR-ed into the existing ones so that other visibility bits survive.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Without this flag the window does not paint the status bar background, so the
        // transparent colour would not apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark icons on a light status bar. */
    public static void setLightStatusBar(Activity activity) {
        setDarkIcons(activity, true);
    }

    /** Light icons on a dark status bar. */
    public static void setDarkStatusBar(Activity activity) {
        setDarkIcons(activity, false);
    }

    /** Light icons (the bar's "light mode"). */
    public static void setStatusBarLight(Activity activity) {
        setDarkIcons(activity, false);
    }

    /** Dark icons (the bar's "dark mode"). */
    public static void setStatusBarDark(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkIcons) {
        setDarkIcons(activity, darkIcons);
    }

    public static void setMeizuStatusBarDarkMode(Activity activity, boolean darkIcons) {
        setDarkIcons(activity, darkIcons);
    }

    private static void setDarkIcons(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR changes: it is set for dark icons and cleared for
        // light ones, and other flags, such as those set by setTranslucent, are kept.
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
