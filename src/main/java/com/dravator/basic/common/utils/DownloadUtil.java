/*
 * Downloads files over HTTP using OkHttp's asynchronous calls and writes them to local storage.
 * download() copies a response body into a temp file in a given directory and then renames it to
 * the last path segment of the URL; isDownloaded() checks for that final name.
 * downloadWithListener() saves a video into a subfolder of the shared Movies directory. On API 29+
 * it writes through a pending MediaStore entry; on older releases it writes a temp file, renames
 * it and starts a media scan. It posts progress and results to the main thread. The downloading
 * flag and the call field are shared state: they let one listener download run at a time per
 * instance, and reset() clears them on every terminal path.
 */
package com.dravator.basic.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    // 下载状态标记（原子布尔，线程安全，防重复下载）
    public final AtomicBoolean downloading = new AtomicBoolean(false);
    // 当前下载的 Call
    public volatile Call call = null;

    public final OkHttpClient client;
    /**
     * Filled lazily by getInstance(). The constructor is public, so any other instance has its own
     * client and its own downloading flag, and the one-at-a-time guard holds only within a single
     * instance.
     */
    public static DownloadUtil instance;


    /**
     * Each instance builds its own OkHttpClient, so instances share no connection pool.
     */
    public DownloadUtil() {
        client = new OkHttpClient();
    }

    public static DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    // 判断文件是否已下载到指定目录
    public static boolean isDownloaded(String url, String localPath) {
        File file = new File(localPath + File.separator + getFileName(url));
        if (file.exists()) {
            return true;
        }
        return false;
    }

    // 工具方法：获取文件名
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) return "";
        // lastIndexOf returns -1 when there is no slash, so +1 gives 0 and the whole string is
        // returned. A URL ending in "/" gives "".
        return url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * Fire-and-forget download that reports neither progress nor result. It does not touch the
     * downloading flag or the call field, so it can run alongside downloadWithListener().
     */
    public void download(final String url, final String outputDir) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                int bufferSize = 2048;
                byte[] buffer = new byte[bufferSize];
                File dir = new File(outputDir);
                // If the directory cannot be made, the FileOutputStream constructor below throws
                // and the exception ends in the catch block.
                if (!dir.exists()) dir.mkdirs();
                String parentDirPath = dir.getAbsolutePath();

                InputStream is = null;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    response.body().contentLength();
                    // The body goes to "temp" + name first, so "a.mp4" appears only after the
                    // whole body has been copied. For ".../a.mp4" the bytes land in "tempa.mp4"
                    // and are then renamed to "a.mp4".
                    File tempFile = new File(parentDirPath, getTempFileName(url));
                    fos = new FileOutputStream(tempFile);

                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();

                    // 3. 下载完成后，把文件命名为原视频名（就是去掉 temp）
                    File finalFile = new File(parentDirPath, getFileName(url));
                    tempFile.renameTo(finalFile);

                } catch (Exception e) {
                } finally {
                    // The streams are closed separately so that a failure closing one still lets
                    // the other close.
                    try { if (is != null) is.close(); } catch (IOException e) {}
                    try { if (fos != null) fos.close(); } catch (IOException e) {}
                }
            }
        });
    }

    /**
     * 下载视频到系统 Movies/XinhuaNews 目录，通过监听回调进度和结果
     */
    public void downloadWithListener(String url, OnDownloadListener listener) {
        // 1. 防重复下载
        if (!downloading.compareAndSet(false, true)) {
            // Only the caller that flips the flag from false to true proceeds. Any other caller
            // gets a toast posted on the main thread and returns without calling its listener.
            new Handler(Looper.getMainLooper()).post(() -> HToast.show("已有任务正在下载，请稍后再试"));
            return;
        }

        // The handler is bound to the main looper, so every listener callback and toast below runs
        // on the UI thread, not on OkHttp's worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        Request request = new Request.Builder().url(url).build();
        // Kept in the shared field until reset() sets it to null. Inside the callback below,
        // `call` is the callback parameter, which shadows the field, so isCanceled() still works
        // after reset() has cleared the field.
        call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // reset() runs before the cancel check, so the flag is cleared for cancelled calls
                // too, which return without notifying the listener.
                reset();
                if (call.isCanceled()) return;
                if (listener != null) {
                    handler.post(new DownloadFailedRunnable(listener, 1));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A call cancelled before the body is read is closed and cleared silently.
                if (call.isCanceled()) {
                    response.close();
                    reset();
                    return;
                }

                // For a non-successful HTTP status the body is not read. The response is closed,
                // state is reset and DownloadFailedRunnable is posted with 2.
                if (!response.isSuccessful()) {
                    response.close();
                    reset();
                    response.code();
                    if (listener != null) {
                        handler.post(new DownloadFailedRunnable(listener, 2));
                    }
                    return;
                }

                File finalFile = null;
                InputStream is = null;
                OutputStream fos = null;

                // 2. Android 10+ (API 29+) 使用 MediaStore API
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // getVideoFileName() drops any query string and ensures an .mp4 suffix.
                    String fileName = getVideoFileName(url);
                    ContentResolver resolver = Utils.getApp().getContentResolver();
                    Uri videoUri = null;

                    try {
                        is = response.body().byteStream();
                        // contentLength() is -1 when the server sends no length, and the progress
                        // calculation below relies on that.
                        long total = response.body().contentLength();

                        // 3. 准备 ContentValues
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_MOVIES + "/XinhuaNews");
                        // IS_PENDING = 1 hides the entry from other apps until it is set to 0 once
                        // writing is done.
                        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

                        // 4. 插入到 MediaStore
                        videoUri = resolver.insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                values
                        );

                        if (videoUri != null) {
                            // 5. 打开输出流
                            fos = resolver.openOutputStream(videoUri);

                            if (fos != null) {
                                // 6. 写入文件
                                byte[] buf = new byte[8192];
                                int len;
                                long sum = 0;

                                while ((len = is.read(buf)) != -1) {
                                    // Cancellation is checked after each read. Throwing routes to
                                    // the catch block, which deletes the MediaStore entry; the
                                    // failure callback there is then skipped because the call is
                                    // cancelled.
                                    if (call.isCanceled()) {
                                        throw new IOException("Download cancelled");
                                    }

                                    fos.write(buf, 0, len);
                                    sum += len;

                                    // The multiplication happens in long before the division, e.g.
                                    // sum 4096, total 8192 → 409600 / 8192 = 50. With an unknown
                                    // total the progress is -1.
                                    int progress = total > 0 ? (int) (sum * 100 / total) : -1;
                                    if (listener != null) {
                                        // One runnable is posted per chunk read, up to 8192 bytes
                                        // each.
                                        handler.post(new DownloadProgressRunnable(call, listener, progress, sum, total, 0));
                                    }
                                }

                                fos.flush();

                                // 7. 标记为完成
                                values.clear();
                                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                // Clearing IS_PENDING publishes the finished video.
                                resolver.update(videoUri, values, null, null);

                                // 8. 构建文件路径（用于回调）
                                finalFile = new File(Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_MOVIES), "XinhuaNews/" + fileName);

                                // The file passed on is the absolute "Movies/XinhuaNews/<name>"
                                // path in shared storage, not one this code opened.
                                final File completeFile = finalFile;
                                // The success check runs when the runnable executes, so a cancel
                                // that arrives between posting and running suppresses the
                                // callback.
                                handler.post(() -> {
                                    if (!call.isCanceled() && listener != null) {
                                        listener.onDownloadSuccess(completeFile);
                                    }
                                });
                            } else {
                                throw new IOException("Failed to open output stream");
                            }
                        } else {
                            throw new IOException("Failed to create MediaStore entry");
                        }

                    } catch (Exception e) {
                        e.getMessage();

                        // 如果失败，删除已创建的 MediaStore 条目
                        if (videoUri != null) {
                            try {
                                // Removing the entry keeps a partial or empty pending row out of
                                // the media collection. An error while deleting is ignored so the
                                // failure callback is still posted.
                                resolver.delete(videoUri, null, null);
                            } catch (Exception ex) {
                            }
                        }

                        handler.post(() -> {
                            if (!call.isCanceled() && listener != null) {
                                listener.onDownloadFailed();
                            }
                        });
                    } finally {
                        closeQuietly(is);
                        closeQuietly(fos);
                        // This runs on success as well, so the flag is cleared as soon as the
                        // result is posted, possibly before the listener has run.
                        reset();
                    }

                } else {
                    // 9. Android 9 及以下：使用传统文件方式
                    File tempFile = null;
                    try {
                        File moviesDir = android.os.Environment.getExternalStoragePublicDirectory(
                                android.os.Environment.DIRECTORY_MOVIES);
                        File videoDir = new File(moviesDir, "XinhuaNews");

                        if (!videoDir.exists()) {
                            boolean created = videoDir.mkdirs();
                            // A failed mkdirs is turned into an IOException, which goes to the
                            // catch block, deletes nothing and posts a failure.
                            if (!created) {
                                throw new IOException("Failed to create directory: " + videoDir.getAbsolutePath());
                            }
                        }

                        final String fileName = getVideoFileName(url);
                        // The millisecond timestamp makes each attempt's temp name distinct, e.g.
                        // "temp_<millis>_a.mp4", so a leftover temp file never collides with a new
                        // one.
                        tempFile = new File(videoDir, "temp_" + System.currentTimeMillis() + "_" + fileName);
                        finalFile = new File(videoDir, fileName);

                        is = response.body().byteStream();
                        fos = new FileOutputStream(tempFile);
                        long total = response.body().contentLength();
                        byte[] buf = new byte[8192];
                        int len;
                        long sum = 0;

                        while ((len = is.read(buf)) != -1) {
                            if (call.isCanceled()) {
                                throw new IOException("Download cancelled");
                            }

                            fos.write(buf, 0, len);
                            sum += len;

                            int progress = total > 0 ? (int) (sum * 100 / total) : -1;
                            if (listener != null) {
                                handler.post(new DownloadProgressRunnable(call, listener, progress, sum, total, 1));
                            }
                        }

                        fos.flush();
                        // The stream is closed before the rename and then set to null, so
                        // closeQuietly() in the finally block skips it.
                        fos.close();
                        fos = null;

                        // A file of the same name is removed only once the new copy is complete,
                        // so a re-download replaces it and the rename target is free.
                        if (finalFile.exists()) {
                            // The old copy is removed only after the new temp file is fully
                            // written.
                            finalFile.delete();
                        }

                        boolean success = tempFile.renameTo(finalFile);
                        if (!success) {
                            throw new IOException("Failed to rename file to: " + finalFile.getAbsolutePath());
                        }

                        // 10. 触发媒体扫描
                        final File scanFile = finalFile;
                        // No success callback is posted here. The call, listener, handler and file
                        // are handed to MediaScanCompleteListener instead.
                        MediaScannerConnection.scanFile(
                                Utils.getApp(),
                                new String[]{finalFile.getAbsolutePath()},
                                new String[]{"video/mp4"},
                                new MediaScanCompleteListener(call,listener,handler,scanFile)
                        );

                    } catch (Exception e1) {
                        e1.getMessage();
                        // 删除未完成的临时文件
                        if (tempFile != null && tempFile.exists()) {
                            tempFile.delete();
                        }

                        // Unlike the MediaStore branch, cancellation is checked on the worker
                        // thread before posting, not inside the posted runnable.
                        if (!call.isCanceled() && listener != null) {
                            handler.post(new DownloadFailedRunnable(listener, 0));
                        }
                    } finally {
                        closeQuietly(is);
                        closeQuietly(fos);
                        reset();
                    }
                }
            }
        });
    }

    // 重置状态
    public void reset() {
        // This is the only place the flag goes back to false, so every path that ends a listener
        // download has to call it, or later downloads are refused.
        downloading.set(false);
        call = null;
    }

    // 关闭流
    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored, and an IOException from close() is discarded.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    // 从 url 获取视频文件名（保证以 .mp4 结尾）
    public static String getVideoFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null URL yields "video_.mp4".
            return "video_" + ".mp4";
        }
        // For example, ".../clip?id=3" becomes "clip?id=3", then "clip", then "clip.mp4". "A.MP4"
        // is kept as is because the suffix check ignores case.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // 去掉 ?参数，直接用原始文件名
        if (fileName.contains("?")) {
            fileName = fileName.substring(0, fileName.indexOf("?"));
        }
        // 确保是 mp4
        if (!fileName.toLowerCase().endsWith(".mp4")) {
            fileName += ".mp4";
        }
        return fileName;
    }

    // 临时文件名：temp + 原文件名
    public static String getTempFileName(String url) {
        // Unlike getVideoFileName(), the query is kept: ".../a.mp4?x=1" gives "tempa.mp4?x=1".
        if (TextUtils.isEmpty(url)) return "";
        return "temp" + url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * 下载监听
     */
    public interface OnDownloadListener {
        // 下载成功，返回文件
        void onDownloadSuccess(File file);
        /**
         * Progress values computed in this class are 0–100, or -1 when the content length is
         * unknown.
         */
        void onDownloading(int progress, long current, long total);
        void onDownloadFailed();
    }
}
