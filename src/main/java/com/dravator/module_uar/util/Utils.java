package com.dravator.module_uar.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Application context holder of the statistics module.
 */
public class Utils {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * The app's versionName, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
