package com.dravator.basic.dao;

/**
 * Checks keys of the app config.
 */
public class ConfigKeyChecker {

    public static boolean hasConfig(String key) {
        return AppConfigHas.hasAppConfig(key);
    }
}
