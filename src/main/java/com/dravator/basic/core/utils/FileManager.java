package com.dravator.basic.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 类描述：文件管理类
 */

public class FileManager {

    // 主线程 Handler，用于投递清理结果
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 操作结果回调接口。
     */
    public interface FileCleanupCallback {

    }

}
