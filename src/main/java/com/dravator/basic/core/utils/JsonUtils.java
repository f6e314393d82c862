/*
 * Converts org.json trees into plain Java collections and reads single values out of JSON text.
 * toList and toMap call each other recursively, so at any depth a nested JSONObject becomes a
 * HashMap and a nested JSONArray an ArrayList, while other values are stored as they are.
 * getDouble and getString parse the whole text on each call and log any error instead of throwing
 * it.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.common.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * JSON null entries are skipped rather than kept, so later items shift down: [1, null, 2]
     * becomes the two-item list [1, 2].
     */
    public static ArrayList toList(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {

            try {
                Object value = array.opt(i);
                if (value != null && !JSONObject.NULL.equals(value)) {
                    if (value instanceof JSONObject) {
                        list.add(toMap((JSONObject) value));
                    } else if (value instanceof JSONArray) {
                        list.add(toList((JSONArray) value));
                    } else {
                        list.add(value);
                    }
                }
            } catch (Exception e) {
                // A failing item is logged with its index and left out; the rest of the array is
                // still converted.
                Logger.error("Error processing array item at index " + i + " - " + e);
            }
        }
        return list;
    }

    /**
     * Null-valued keys are left out of the map, so containsKey is false for them just as it is for
     * absent keys.
     */
    public static HashMap toMap(JSONObject jsonobj) {
        HashMap map = new HashMap();
        Iterator keys = jsonobj.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {

                Object value = jsonobj.opt(key);
                if (value == null || JSONObject.NULL.equals(value)){
                    continue;
                }
                if (value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                } else {
                    map.put(key, value);
                }
            } catch (Exception e) {
                Logger.error("Error processing key: "  + (key + " - " + e));
            }
        }
        return map;
    }

    /** The number under key in the JSON text, or defaultValue when the text or the key is unusable. */
    public static double getDouble(String json, String key, double defaultValue) {
        try {
            // optDouble returns defaultValue when the key is absent or its value cannot be read as
            // a number; text that is not a JSON object throws in the constructor and is handled
            // below.
            return new JSONObject(json).optDouble(key, defaultValue);
        } catch (Exception e) {
            Logger.error(e);
            return defaultValue;
        }
    }

    /** The text under key in the JSON text, or defaultValue when the text or the key is unusable. */
    public static String getString(String json, String key, String defaultValue) {
        try {
            return new JSONObject(json).optString(key, defaultValue);
        } catch (Exception e) {
            Logger.error(e);
            return defaultValue;
        }
    }
}
