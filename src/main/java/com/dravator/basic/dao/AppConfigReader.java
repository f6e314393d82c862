package com.dravator.basic.dao;

/**
 * Reads switches of the app config.
 */
public class AppConfigReader {

    public static boolean getAppConfigBoolean(String key) {
        return AppConfigBoolean.getAppConfigBoolean(key);
    }
}
