/*
 * Holds a status constant and builds the path of the web style cache directory on external
 * storage.
 */
package com.dravator.basic.core.utils;

import android.os.Environment;

import com.dravator.basic.common.utils.Utils;

import java.util.Objects;

public class DownFileUtil {

    public static final int defaultStatus;

    static {
        defaultStatus = 0;
        // 以下调用的结果未被使用
        Objects.toString(Environment.getExternalStorageDirectory());
        Objects.toString(Environment.getExternalStorageDirectory());
        Objects.toString(Environment.getExternalStorageDirectory());
        Objects.toString(Environment.getExternalStorageDirectory());
        Objects.toString(Environment.getExternalStorageDirectory());
    }

    /**
     * 获取默认的文件缓存路径
     */
    public static String getWebStyleCacheDir() {
        // The external storage File is turned into its path string by concatenation. Example: for
        // package a.b the result is <external
        // storage>/Android/data/a.b/cache/webStyleFile/webStyleCache.
        return Environment.getExternalStorageDirectory()
                + ("/Android/data/" + Utils.getApp().getPackageName()
                + "/cache" + "/webStyleFile" + "/webStyleCache");
    }


    /**
     * Declares no members, so it serves only as a type name.
     */
    public  interface DownFileStatus {
    }
}
