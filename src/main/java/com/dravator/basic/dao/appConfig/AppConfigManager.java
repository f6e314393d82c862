package com.dravator.basic.dao.appConfig;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The app's feature switches: the site's extendConfigInfo JSON object, parsed again when it
 * changes. An absent or unreadable config reads as an empty object.
 */
public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private String source;
    private JsonObject appConfig = new JsonObject();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized JsonObject getAppConfig() {
        String json = AppThemeInstance.getInstance().getExtendConfigInfo();
        if (!TextUtils.equals(json, source)) {
            source = json;
            JsonObject parsed = new JsonObject();
            if (!TextUtils.isEmpty(json)) {
                try {
                    parsed = JsonParser.parseString(json).getAsJsonObject();
                } catch (RuntimeException e) {
                    parsed = new JsonObject();
                }
            }
            appConfig = parsed;
        }
        return appConfig;
    }
}
