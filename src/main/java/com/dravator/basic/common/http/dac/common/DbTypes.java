package com.dravator.basic.common.http.dac.common;

import java.util.HashMap;

/**
 * 数据类型
 */

public enum DbTypes {
    /**
     * 字符串
     */
    String(1),
    /**
     * 整型
     */
    Int(2),

    /**
     * 整型
     */
    Bigint(3),
    ;
    /**
     * Codes 1 to 3 are unique, so BY_CODE maps each back to one constant.
     */
    public final int code;

    private DbTypes(int code) {
        this.code = code;
        register(this, code);
    }

    /**
     * No initializer here, because one would run after the constants and empty the maps.
     */
    public static java.util.HashMap BY_CODE;
    public static java.util.HashMap BY_NAME;

    // Enum constructors may not touch static fields directly, so the lookup maps are filled here
    private static void register(DbTypes type, int code) {
        if (BY_CODE == null)
            BY_CODE = new HashMap();
        if (BY_NAME == null)
            BY_NAME = new HashMap();
        BY_CODE.put(code, type);
        BY_NAME.put(type.name(), type);
    }

    /**
     * Gives the numeric code: Int prints as "2".
     */
    @Override
    public final String toString() {
        return Integer.toString(code);
    }
}
