package com.dravator.basic.common.http.dac.common;

import java.util.HashMap;

/**
 * 命令类型
 */

public enum CommandType {
    /**
     * 文本
     */
    Text(1, "Text"),
    /**
     * 存储过程
     */
    StoredProcedure(2,"StoredProcedure"),
    /**
     * Post模式
     */
    POST(4,"POST"),
    /**
     * GET模式
     */
    GET(8,"GET"),
    /**
     * 下载模式
     */
    DOWNLOAD(0, "DOWNLOAD"),
    /**
     * 上传模式
     */
    UPLOAD(0, "UPLOAD"),
    /**
     * Post模式Json数据
     */
    POSTJSON(0, "POSTJSON"),
    /**
     * GET模式Json数据
     */
    GETJSON(0, "GETJSON"),
    /**
     * POST上传文件
     */
    POSTFILE(0, "POSTFILE"),;
    /**
     * Codes 1, 2, 4 and 8 are distinct bits. The five modes with code 0 share one BY_CODE slot, so
     * BY_CODE.get(0) returns POSTFILE, the last one registered.
     */
    public final int code;
    private CommandType(int code, String name) {
        this.code = code;
        register(this, code, name);
    }
    /**
     * These maps have no initializer on purpose. An initializer would run after the constants and
     * wipe what register() put in.
     */
    public static java.util.HashMap BY_CODE;
    public static java.util.HashMap BY_NAME;

    // Enum constructors may not touch static fields directly, so the lookup maps are filled here
    private static void register(CommandType type, int code, String name) {
        if (BY_CODE == null)
            BY_CODE = new HashMap();
        if (BY_NAME == null)
            BY_NAME = new HashMap();
        BY_CODE.put(code, type);
        BY_NAME.put(name, type);
    }

    /**
     * Gives the numeric code, not the name: POST prints as "4".
     */
    @Override
    public final String toString() {
        return Integer.toString(code);
    }
}
