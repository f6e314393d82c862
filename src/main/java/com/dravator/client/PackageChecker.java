package com.dravator.client;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether an app is installed on the device.
 */
public class PackageChecker {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
