/*
 * Static wrapper that passes the id and fallback string to CommonUtils.INSTANCE.concatIntString
 * and returns its result.
 */
package com.dravator.basic.core;

import app.util.CommonUtils;

public abstract class ResourceStrings {
    public static String getString(int id, String def){
        return CommonUtils.INSTANCE.concatIntString(id, def);
    }
}
