/*
 * Guesses whether the app is running on an emulator from build fields and the supported ABI list.
 */
package com.dravator.basic.common.utils;

import android.os.Build;

public class PhoneUtil {

    public static boolean isEmulator() {
        // Returns true as soon as any build field matches a known emulator marker; checkX86 runs
        // only when none of them match.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT
                .toLowerCase().contains("vbox") || Build.FINGERPRINT.toLowerCase()
                .contains("test-keys") || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("sdk_gphone") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER
                .contains("Genymotion") || (Build.BRAND
                .startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || Build.PRODUCT.contains("sdk_gphone")
                || checkX86();
    }

    private static boolean checkX86() {
        String[] abis = Build.SUPPORTED_ABIS;
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ABIs with commas, e.g. "x86_64,arm64-v8a,". An empty ABI list leaves an empty
        // string, which returns false.
        for (String abi : abis) {
            stringBuilder.append(abi).append(',');
        }
        String result = stringBuilder.toString();

        if (null != result && result.length() > 0) {

            boolean intel = result.contains("x86_64") || result.contains("x86");
            boolean arm = result.contains("armeabi") || result.contains("armeabi-v7a")
                    || result.contains("arm64-v8a");
            // Only a list that names both an x86 ABI and an ARM ABI counts; a list with only x86
            // or only ARM gives false.
            boolean isEmulator = intel && arm;
            return isEmulator;
        }
        return false;
    }
}
