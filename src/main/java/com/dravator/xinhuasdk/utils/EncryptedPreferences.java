/*
 * Wraps one SharedPreferences file. The editor writes raw strings, and get reads a string back and
 * parses it to the type of the default value. It falls back to the default when the key is absent
 * and to errorValue when parsing fails.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储：值一律以字符串保存，读取时按默认值的类型还原
 */
public class EncryptedPreferences {

    public final SharedPreferences sharedPreferences;

    /**
     * Created once and reused; putString only stages the change until apply or commit is called on
     * the wrapped editor.
     */
    public final EncryptedEditor editor;

    public EncryptedPreferences(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = new EncryptedEditor(sharedPreferences.edit());
    }

    /**
     * @param defaultValue 无此键时返回，其类型决定还原的类型
     * @param errorValue   存值无法还原为该类型时返回
     */
    public Object get(String key, Object defaultValue, Object errorValue) {
        String value = sharedPreferences.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Boolean) {
                // Only true or false, in any letter case, is accepted; a value such as yes returns
                // errorValue rather than false.
                if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                    return errorValue;
                }
                return Boolean.parseBoolean(value);
            } else if (defaultValue instanceof Long) {
                // A value such as 12a throws NumberFormatException, which is caught below and
                // returns errorValue.
                return Long.parseLong(value);
            } else if (defaultValue instanceof Integer) {
                return Integer.parseInt(value);
            } else if (defaultValue instanceof Float) {
                return Float.parseFloat(value);
            }
            // Any other default type, including null and String, gets the raw text.
            return value;
        } catch (NumberFormatException e) {
            return errorValue;
        }
    }

    public Object getValue(String key, Object defaultValue, Object errorValue) {
        return get(key, defaultValue, errorValue);
    }

    public Object getBoolean(String key, boolean defaultValue, boolean errorValue) {
        return get(key, defaultValue, errorValue);
    }

    public long getLong(String key, long defaultValue, long errorValue) {
        // The cast holds on every path, since the default, error and parsed values are all Longs.
        return (Long) get(key, defaultValue, errorValue);
    }

    public static class EncryptedEditor {

        public final SharedPreferences.Editor editor;

        public final SharedPreferences.Editor sharedEditor;

        public EncryptedEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
            this.sharedEditor = editor;
        }

        public EncryptedEditor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }
    }
}
