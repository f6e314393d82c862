/*
 * Provides static helpers for saving images and copying files on Android. An image entry is
 * created in MediaStore, a local file is then streamed into its Uri, and the entry is deleted if
 * that copy fails. Plain file-to-file copies go through NIO channels. Most failures are printed
 * and swallowed, so callers learn of them only through null returns or the boolean from the stream
 * copy.
 */
package com.dravator.xinhuasdk.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class FileUtils {

    /**
     * Returns null below API 29, since RELATIVE_PATH is only available from that level, and also
     * returns null if the resolver insert does.
     */
    public static Uri createImageUri(Context context) {
        if (Build.VERSION.SDK_INT < 29) return null;
        Uri imageFilePath = null;
        String status = Environment.getExternalStorageState();
        long time = System.currentTimeMillis();
        String dateTaken = time + "";
        // The name keeps only minutes and seconds, e.g. a time of 14:07:35 gives IMG_07:35, so
        // calls at the same minute and second of different hours get the same display name.
        String name = "IMG_" + new SimpleDateFormat("mm:ss").format(time);
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // When storage is mounted, the entry goes under Pictures on the external volume; otherwise
        // it is inserted into the internal volume with no relative path.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            imageFilePath = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), values);
        } else {
            imageFilePath = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("internal"), values);
        }
        return imageFilePath;
    }

    /**
     * Copies in 1444-byte chunks and flushes after each one. Both streams are closed before it
     * returns, whatever the outcome, so callers must not use them afterwards. Returns false after
     * an IOException during the copy; an error while closing is only printed and leaves the result
     * unchanged.
     */
    public static boolean copyStream(OutputStream os, FileInputStream inFileStream) {
        try {
            byte[] buf = new byte[1444];
            int len;
            while ((len = inFileStream.read(buf)) != -1) {
                os.write(buf, 0, len);
                os.flush();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                os.close();
                inFileStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 文件复制
     */
    public static void copyFile(File from, File to) {
        FileChannel in = null;
        FileChannel out = null;
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            // Errors are printed, not thrown, so the caller cannot tell whether the copy happened.
            // Opening the target creates it or truncates it.
            inStream = new FileInputStream(from);
            outStream = new FileOutputStream(to);
            in = inStream.getChannel();
            out = outStream.getChannel();
            // Transfers from position 0, for the source's full size, into the target channel.
            in.transferTo(0, in.size(), out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                }
            }
            closeQuietly(in);
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                }
            }
            closeQuietly(out);
            try {
                if (inStream != null)
                    inStream.close();
                if (in != null)
                    in.close();
                if (outStream != null)
                    outStream.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the channel only if it is non-null and ignores any IOException.
     */
    public static void closeQuietly(FileChannel channel) {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
    }



    /**
     * Returns the path of a folder named after the package at the external storage root, creating
     * it if absent. Returns null when storage is judged unwritable or the context is null.
     */
    public static String getExternalAppDir(Context context) {
        boolean canExtStoreWrite = false;
        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state)) {//SD卡已装载
            File sdDir = Environment.getExternalStorageDirectory();//获取SD卡的根目录
            if (sdDir != null && sdDir.canRead() && sdDir.canWrite()) {
                canExtStoreWrite = true;
            }
        } else {
            try {
                // When storage is not mounted, non-removable storage is still treated as writable;
                // an exception from this query leaves the flag false.
                canExtStoreWrite= !Environment.isExternalStorageRemovable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (canExtStoreWrite && context != null) {
            // For example, root /storage/emulated/0 and package com.example.app give
            // /storage/emulated/0/com.example.app.
            String sdpath =  Environment.getExternalStorageDirectory().getPath() + "/";
            String dir = sdpath+context.getPackageName();
            File outDir = new File(dir);
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            return dir;
        }
        return null;
    }

    /**
     * Writes the file at targetPath into uri, which can be the Uri returned by createImageUri.
     * Returns without writing when uri is null, no output stream opens, or the file is absent.
     * Deletes the uri's entry when copyStream reports failure.
     */
    public static void copyFileToUri(Context ctx, Uri uri, String targetPath) {
        if (uri == null) {
            return;
        }
        FileInputStream inFileStream = null;
        ContentResolver cr = ctx.getContentResolver();
        OutputStream os = null;
        try {
            os = cr.openOutputStream(uri);
            if (os == null) {
                return;
            }
            File inFile = new File(targetPath);
            if (!inFile.exists()) {
                return;
            }
            inFileStream = new FileInputStream(inFile);
            if (!FileUtils.copyStream(os, inFileStream)) {
                cr.delete(uri, null, null);
            }
            inFileStream.close();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inFileStream != null)
                    inFileStream.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Orders File objects by last-modified time, oldest first; an argument that is not a File
     * throws ClassCastException.
     */
    public static class CompratorByLastModified implements Comparator{
        //按照最后修改日期升序
        @Override
        public final int compare(Object object1, Object object2) {
            // The same reference compares equal without reading either file's timestamp.
            if(object1 == object2){
                return 0;
            }
            // Returning only the sign, rather than casting the long difference to int, avoids
            // overflow on large gaps; e.g. 1000 and 3000 give -2000, so the result is -1.
            long diff = (((File)object1).lastModified() - ((File)object2).lastModified());
            if(diff > 0)
                return 1;
            else if(diff == 0)
                return 0;
            else
                return -1;
        }
    }
}
