package com.dravator.basic.dao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravator.basic.common.utils.Utils;

import java.util.UUID;

/**
 * The id of this installation, sent as deviceId (or userId when logged out): made once, then kept.
 */
public class AppIdUtils {

    public static synchronized String getAppId() {
        SharedPreferences preferences = Utils.getContext().getSharedPreferences("app_id", Context.MODE_PRIVATE);
        String appId = preferences.getString("app_id", null);
        if (appId == null) {
            appId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("app_id", appId).apply();
        }
        return appId;
    }
}
