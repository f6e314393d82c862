/*
 * Shares one Gson instance and parses JSON into a given class, returning null instead of throwing
 * when the text is malformed.
 */
package com.dravator.basic.common.http.dac;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class GsonUtils {

    public static final Gson GSON = new Gson();
    public static <T> T fromJson(Class<T> classOfT, String json) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
