/*
 * File helpers: recursive deletion, an app-named folder at the shared external storage root, and
 * the path of an "AD" folder under the app-specific external files directory.
 */
package com.dravator.basic.common.utils;

import android.os.Environment;

import android.content.Context;

import java.io.File;

/**
 * 文件工具类
 **/


public final class FileUtil {
    /**
     * 递归删除文件
     *
     * @param fileOrDirectory 待删除文件或文件夹
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored"})
    public static boolean deleteRecursively(File fileOrDirectory) {
        boolean result = true;
        // A file that is not a directory skips straight to its own delete.
        if (fileOrDirectory.isDirectory()) {
            // listFiles() returns null when the directory cannot be read. The children are then
            // skipped and the directory's own delete fails if it is not empty.
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                for (File child : files) {
                    // `&=` keeps deleting the other children after a failure but makes the final
                    // result false.
                    result &= deleteRecursively(child);
                }
            }
        }
        // The directory is deleted after its children because a directory must be empty to be
        // deleted.
        result &= fileOrDirectory.delete();
        return result;
    }

    //获取应用外部存储路径
    public static String getAppExternalDir(Context activity) {
        boolean canUseExternalStorage = false;
        //检查是否有外部sdcard存储卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            if (sdcardDir != null && sdcardDir.canRead() && sdcardDir.canWrite()) {
                canUseExternalStorage = true;
            }
        } else {
            try {
                // When storage is not mounted, the code counts it as usable only if it is not
                // removable. Any exception leaves the flag false.
                canUseExternalStorage = !Environment.isExternalStorageRemovable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (canUseExternalStorage) {//有sdcard的情况
            String sdcardDir = Environment.getExternalStorageDirectory().getPath();
            // Yields "<external root>/<package name>". The folder is created if it is missing, and
            // the mkdirs result is not checked.
            sdcardDir += "/" + activity.getPackageName();
            File file = new File(sdcardDir);
            if (!file.exists()) {//文件夹路径不存在
                file.mkdirs();//创建文件或文件路径
            }
            return sdcardDir;//返回已创建的文件路径
        }
        return null;//没有sdcard的情况
    }

    // 广告目录
    public static String getAdDirPath() {
        StringBuilder fileBuilder = new StringBuilder();
        // Builds "<app external files>/file/AD" without creating the AD folder.
        fileBuilder.append(Utils.getApp().getExternalFilesDir("file").getPath()).append(File.separator).append("AD");
        return fileBuilder.toString();
    }
}
