/*
 * Reads and writes keys in the private preferences file named by FILE_NAME, which sp opens afresh
 * on each call. Maps and lists are kept as Gson JSON strings under a key and are read back through
 * getStringValue, where null marks a missing key.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's key-value settings in one preferences file. The *2 and save* writers apply
 * asynchronously; the plain put* writers commit at once.
 */
public class SPUtils {

    public static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously on the calling thread and blocks until it is done, whereas
        // the apply variants return at once and write in the background.
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string here, while getStringValue returns null, so
        // callers can tell an absent key from an empty one.
        return sp(context).getString(key, "");
    }

    public static String getStringValue(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void putString2(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * The int methods take their arguments as value, key, context, which is the reverse of the
     * boolean and string methods.
     */
    public static int getInt(int defValue, String key, Context context) {
        return sp(context).getInt(key, defValue);
    }

    public static int get(int defValue, String key, Context context) {
        return getInt(defValue, key, context);
    }

    public static void putInt(int value, String key, Context context) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static void putInt2(int value, String key, Context context) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void saveInt(int value, String key, Context context) {
        putInt2(value, key, context);
    }

    /**
     * Stored as JSON; a null value removes the key.
     */
    public static void putMap(Context context, String key, Object map) {
        // The key is removed rather than given the JSON of null, so getMap then finds no string
        // and returns null.
        if (map == null) {
            sp(context).edit().remove(key).apply();
        } else {
            putString2(context, key, new Gson().toJson(map));
        }
    }

    public static LinkedHashMap getMap(Context context, String key) {
        String json = getStringValue(context, key);
        if (json == null) {
            return null;
        }
        // Gson fills the raw LinkedHashMap with its default types, so nested objects come back as
        // maps and JSON numbers as Double; for example, {"a":1} reads back with a mapped to 1.0.
        return new Gson().fromJson(json, LinkedHashMap.class);
    }

    public static void saveList(Context context, String key, List list) {
        putString2(context, key, new Gson().toJson(list));
    }

    public static <T> List<T> getList(Context context, Class<T> clazz, String key) {
        String json = getStringValue(context, key);
        if (json == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        // Each element is converted to clazz one at a time, because a raw List type would lose the
        // element class. A stored value that is not a JSON array throws here.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
