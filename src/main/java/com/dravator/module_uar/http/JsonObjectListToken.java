/*
 * Subclassing TypeToken captures ArrayList<JsonObject>, so Gson can deserialize JSON arrays into
 * that type.
 */
package com.dravator.module_uar.http;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson转换成列表的时候使用
 */
class JsonObjectListToken extends TypeToken<ArrayList<JsonObject>> {
    public JsonObjectListToken() {
    }
}
