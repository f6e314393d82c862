package com.dravator.basic.dao;

import com.dravator.basic.dao.appConfig.AppConfigManager;
import com.google.gson.JsonElement;

/**
 * A text value of the app config; "" when absent or not a plain value.
 */
public class AppConfigString {

    public static String getAppConfigString(String key) {
        JsonElement e = AppConfigManager.getInstance().getAppConfig().get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    public static String getString(String key) {
        return getAppConfigString(key);
    }

    public static String getValue(String key) {
        return getAppConfigString(key);
    }

    public static String get(String key) {
        return getAppConfigString(key);
    }
}
