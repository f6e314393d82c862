/*
 * Maps a JSON string onto UarBaseResponse with Gson; malformed JSON yields null instead of
 * throwing, so callers must null-check and cast the Object result.
 */
package com.dravator.module_uar.http;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravator.module_uar.bean.response.UarBaseResponse;

/**
 * 服务器数据解析
 */

public class DataParseUtil {
    public static Object parseBaseResponse(String json) {
        Object object;
        try {
            Gson gson = new Gson();
            UarBaseResponse response = gson.fromJson(json, UarBaseResponse.class);
            object = response;
        } catch (JsonSyntaxException e) {
            object = null;
        }
        return object;
    }


}
