/*
 * Holds one process-wide EncryptedPreferences on the data_helper file, created on the first call
 * and handed to every later caller whatever context it passes.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;

/**
 * 应用级键值存储的入口：首次调用时以应用上下文创建，之后复用同一份
 */
public class DataHelper {

    private static final String PREFERENCES_NAME = "data_helper";

    public static EncryptedPreferences preferences;

    /** 与 preferences 为同一对象 */
    public static EncryptedPreferences encryptedPreferences;

    /** 与 preferences 为同一对象 */
    public static EncryptedPreferences store;

    /**
     * Synchronized so that concurrent first calls create only one instance; the application
     * context avoids holding an Activity.
     */
    public static synchronized EncryptedPreferences getEncryptedPreferences(Context context) {
        if (preferences == null) {
            preferences = new EncryptedPreferences(context.getApplicationContext(), PREFERENCES_NAME);
            encryptedPreferences = preferences;
            store = preferences;
        }
        return preferences;
    }

    /**
     * init, with and ensureInit each just trigger creation.
     */
    public static void init(Context context) {
        getEncryptedPreferences(context);
    }

    public static void with(Context context) {
        getEncryptedPreferences(context);
    }

    public static void ensureInit(Context context) {
        getEncryptedPreferences(context);
    }
}
