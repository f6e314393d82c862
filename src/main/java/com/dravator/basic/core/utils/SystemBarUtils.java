/*
 * Gathers static helpers that change how an activity's status and navigation bars look and how
 * content sits beneath them. They cover padding a view by the status-bar height, setting window
 * flags for transparent, immersive, light or dark bars, vendor-specific dark-icon switches through
 * reflection, and reading bar heights from framework resources. No state is shared, and each
 * method acts directly on the window or view passed in. The add and remove padding methods are
 * inverses, as are setDarkStatusBarStyle and resetStatusBarStyle, and neither pair guards against
 * being applied twice.
 */
package com.dravator.basic.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设置透明状态栏工具类<br>
 */
public class SystemBarUtils {

    /**
     * Adds the status-bar height to the top padding and, only for a fixed positive height, to the
     * height as well. MATCH_PARENT and WRAP_CONTENT are negative and are left alone. For example,
     * a 168px toolbar with a 72px bar becomes 240px tall with 72px more top padding, keeping 168px
     * of content below the bar.
     */
    public static void addStatusBarPadding(Context context,View view) {
        if (view == null) return;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams.height > 0) {
                layoutParams.height += getStatusBarHeight(context);
            }
        }
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop() + getStatusBarHeight(context);
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Reads the framework dimension by name and returns 0 when the resource does not exist.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置状态栏透明
     */
    public static void makeStatusBarTransparent(Window window) {
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // reported insets fixed. The translucent flag must be cleared and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS set for setStatusBarColor to have any effect.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置系统导航栏浅色样式（深色图标）
     *
     * @param activity activity
     */
    public static void setLightStatusBar(Activity activity) {
        // Sets the light navigation-bar flag, OR-ed with the current flags so other bits survive,
        // and only on API 26 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | window.getDecorView().getSystemUiVisibility());

        }
    }


    /**
     * 清除系统导航栏浅色样式
     *
     * @param activity activity
     */
    public static void clearLightStatusBar(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            // ANDs the current flags with the complement, so only the light navigation-bar bit is
            // cleared.
            window.getDecorView().setSystemUiVisibility(
                    ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR & window.getDecorView().getSystemUiVisibility());


        }
    }

    /**
     * Subtracts what addStatusBarPadding added, so it expects a matching earlier add on the same
     * view.
     */
    public static void removeStatusBarPadding(Context context, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams.height > 0) {
                layoutParams.height -= getStatusBarHeight(context);
            }
        }
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop() - getStatusBarHeight(context);
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Lays the content out under the status bar, keeping the bar's colour. */
    public static void setImmersiveStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Uses the same flag setup as makeStatusBarTransparent, which is needed for the colour to
     * show, but applies the given colour and leaves the layout flags unchanged.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(color);
    }
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        // Reaches the MIUI-only layout params class by reflection. Where it is missing, the
        // exception is swallowed and the call does nothing. setExtraFlags receives the flag or 0
        // as the value and the flag as the mask, so only that one bit is set or cleared.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception ignored) {
        }
    }

    public static void setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The dark-icon constant is static, so it is read with a null instance, while
            // meizuFlags is read from the current params. Devices without these fields throw, and
            // the call is silently skipped.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception ignored) {
        }
    }

    /**
     * 设置沉浸式模式
     */
    public static void enableImmersiveMode(Activity activity) {
        // On API 30 and above, the window stops fitting system windows, so content draws behind
        // the bars being hidden.
        if (android.os.Build.VERSION.SDK_INT >= VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        }
        Window window = activity.getWindow();
        View decorView = activity.getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
        // Hidden bars come back temporarily when the user swipes from a screen edge, then hide
        // again.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        windowInsetsController.hide(519);
    }

    /**
     * 设置底部导航栏颜色
     *
     * @param activity baseActivity
     * @param color 颜色
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // On API 35 and above, the navigation bar is made transparent and the colour is painted as
        // the window background, which shows through behind the bar.
        if (Build.VERSION.SDK_INT >= VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setBackgroundDrawable(new ColorDrawable(color));
        } else {
            window.setNavigationBarColor(color);
        }
    }

    /**
     * Clears the dark icon setting through the MIUI, Meizu and standard light-status-bar paths.
     * This mirrors setDarkStatusBarStyle.
     */
    public static void resetStatusBarStyle(Activity activity) {
        setMiuiStatusBarDarkMode(activity, false);
        setMeizuStatusBarDarkIcon(activity, false);
        Window window = activity.getWindow();
        // Clears only the light status-bar bit, returning the icons to light, and keeps every
        // other visibility flag.
        int vis = window.getDecorView().getSystemUiVisibility();
        vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(vis);
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context){
        // Decides whether a navigation bar exists, then returns the framework's
        // navigation_bar_height, or 0 when there is no bar. The config_showNavigationBar resource
        // is the default answer, and the qemu.hw.mainkeys property overrides it: "1" means no bar
        // and "0" means a bar. Without the resource, a device lacking a permanent menu key is
        // assumed to have a bar.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;

        if (resourceId != 0) {
            boolean hasNav = resources.getBoolean(resourceId);

            // Check for software navigation bar override
            String sNavBarOverride = null;
            try {
                // SystemProperties is a hidden API reached by reflection. Any failure leaves the
                // override null, and the resource value is then used.
                @SuppressLint("PrivateApi") Class<?> c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable ignored) {
            }

            if ("1".equals(sNavBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNavigationBar = true;
            } else {
                hasNavigationBar = hasNav;
            }
        } else {
            // Check for hardware keys
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            hasNavigationBar = !hasMenuKey;
        }
        int navigationBarHeight = 0;
        if (hasNavigationBar) {
            int resourceId1 = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId1);
        }
        return navigationBarHeight;
    }

    /**
     * 设置状态栏深色图标样式
     */
    public static void setDarkStatusBarStyle(Activity activity) {
        // Asks for dark status-bar icons through all three paths. The vendor calls do nothing on
        // other devices, and the standard light status-bar flag is what gives dark icons
        // elsewhere.
        setMiuiStatusBarDarkMode(activity, true);
        setMeizuStatusBarDarkIcon(activity, true);
        Window window = activity.getWindow();
        int vis = window.getDecorView().getSystemUiVisibility();
        vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(vis);
    }
}
