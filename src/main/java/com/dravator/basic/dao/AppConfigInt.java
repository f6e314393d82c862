package com.dravator.basic.dao;

import com.dravator.basic.dao.appConfig.AppConfigManager;
import com.google.gson.JsonElement;

/**
 * A number of the app config; 0 when absent or not a number.
 */
public class AppConfigInt {

    public static int getAppConfigInt(String key) {
        JsonElement e = AppConfigManager.getInstance().getAppConfig().get(key);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static int get(String key) {
        return getAppConfigInt(key);
    }
}
