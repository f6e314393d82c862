/*
 * Holds the lowercased device manufacturer and a source-retained annotation for permission result
 * values.
 */
package com.dravator.basic.common.shortcut.setting;

import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Setting permission
 */
public class ShortcutPermission {

    /**
     * Read once at class initialization; toLowerCase() without a Locale uses the default locale.
     */
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    /**
     * 权限结果
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionResult {}
}
