// Stand-in for GSYVideoPlayer: file helpers.
package com.shuyu.gsyvideoplayer.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static void deleteFiles(File root) {
        File[] files = root == null ? null : root.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteFiles(f);
            f.delete();
        }
    }

    public static void saveBitmap(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Debuger.printfLog("saveBitmap failed: " + e);
        }
    }
}
