/*
 * Reports whether a key is present in the parsed app config, under six names that all run the same
 * check.
 */
package com.dravator.basic.dao;

import com.dravator.basic.dao.appConfig.AppConfigManager;

/**
 * Whether the app config holds a key. The other names are the same check.
 */
public class AppConfigHas {

    public static boolean hasAppConfig(String key) {
        // Presence only: a key holding JSON null still counts, and a changed extendConfigInfo is
        // parsed again first.
        return AppConfigManager.getInstance().getAppConfig().has(key);
    }

    public static boolean has(String key) {
        return hasAppConfig(key);
    }

    public static boolean contains(String key) {
        return hasAppConfig(key);
    }

    public static boolean hasKey(String key) {
        return hasAppConfig(key);
    }

    public static boolean containsAppConfig(String key) {
        return hasAppConfig(key);
    }

    public static boolean hasConfig(String key) {
        return hasAppConfig(key);
    }
}
