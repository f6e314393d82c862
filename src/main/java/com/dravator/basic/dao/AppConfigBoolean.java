package com.dravator.basic.dao;

import com.dravator.basic.dao.appConfig.AppConfigManager;
import com.google.gson.JsonElement;

/**
 * A switch of the app config: true for true, "true" or a non-zero number; false when absent.
 */
public class AppConfigBoolean {

    public static boolean getAppConfigBoolean(String key) {
        JsonElement e = AppConfigManager.getInstance().getAppConfig().get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return e.getAsInt() != 0;
        }
        return e.getAsBoolean();
    }

    public static boolean getBoolean(String key) {
        return getAppConfigBoolean(key);
    }

    public static boolean getValue(String key) {
        return getAppConfigBoolean(key);
    }

    public static boolean get(String key) {
        return getAppConfigBoolean(key);
    }
}
