/*
 * Measures and clears cache folders. getTotalCacheSize adds up the internal cache folder and,
 * while external storage is mounted, the external one, then formats the byte total. deleteDir
 * removes a folder tree depth first.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's cache directories, shown formatted, and their deletion.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static boolean deleteDir(File dir) {
        // Children are deleted before the folder because File.delete fails on a non-empty
        // directory; the returned value is that of the last delete only.
        if (dir == null) return false;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unreadable folder, which then counts as
        // its own length.
        if (files == null) return file.length();
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // Example: 1,572,864 bytes is 1536 KB, which is 1.5 MB, so it prints "1.50M"; anything
        // under 1024 bytes shows "0K", and Locale.US keeps a dot as the decimal mark.
        double kb = size / 1024.0;
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        if (mb < 1) return String.format(Locale.US, "%.2fK", kb);
        double gb = mb / 1024;
        if (gb < 1) return String.format(Locale.US, "%.2fM", mb);
        return String.format(Locale.US, "%.2fG", gb);
    }
}
