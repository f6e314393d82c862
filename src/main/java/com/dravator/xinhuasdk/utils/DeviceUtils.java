/*
 * Static helpers that read the context's display density, the manifest meta-data, the running
 * process list and the input method service; none of them share state.
 */
package com.dravator.xinhuasdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravator.basic.common.utils.Utils;

/**
 * dp conversion, manifest meta-data, process name and soft keyboard.
 */
public class DeviceUtils {

    /**
     * Multiplies by density without rounding: 10 dp at density 2.75 is 27.5 px. dpToPx and
     * dpToPixel give the same result.
     */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPixel(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * The application meta-data value under key as text, or null.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get(key) == null) {
                return null;
            }
            // String.valueOf turns non-text values into text, so an integer 42 is returned as the
            // text 42.
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Scans the running processes for pid; returns null when no entry matches or the list is
     * unavailable.
     */
    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) Utils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown; the view only supplies the window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
