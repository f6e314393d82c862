/*
 * Chooses which runtime permissions to request, depending on whether both the device and the app's
 * target are at API 33 or above. On such setups it asks for the granular media permissions;
 * otherwise it falls back to the legacy external-storage permissions. getStoragePermissions hands
 * out the shared static arrays, so a caller that changes one changes it for every caller;
 * getCameraAndStoragePermissions builds a new array on each call.
 */
package com.dravator.xinhuasdk.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

public class PermissionTUtils {

    public static final String[] LEGACY_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] READ_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] READ_MEDIA_IMAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES
    };

    public static final String[] READ_MEDIA_VIDEO_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_VIDEO
    };

    public static final String[] getCameraAndStoragePermissions(Context context) {
        if (targetsAndroid13(context)) {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        }

        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    public static final String[] getStoragePermissions(Context context) {
      return targetsAndroid13(context) ? READ_MEDIA_IMAGE_PERMISSIONS : LEGACY_STORAGE_PERMISSIONS;
    }

    public static boolean targetsAndroid13(Context context) {
        // Both levels must be at least 33; e.g. a device on API 34 running an app that targets 31
        // returns false and gets the legacy set.
        return Build.VERSION.SDK_INT >= 33 && context.getApplicationInfo().targetSdkVersion >= 33;
    }

}
