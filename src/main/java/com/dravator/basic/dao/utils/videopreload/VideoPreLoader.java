/*
 * Checks whether a video URL already has a file in the app's "video-cache" directory and, if not,
 * requests the first PRELOAD_BYTES of it on OkHttp's background dispatcher. The body is copied
 * into a ".download" file beside the target and renamed onto the target name only when the stream
 * ended short of the limit. This keeps a half-written file from appearing under the cached name.
 * The single shared instance keeps one client and one name generator for every call.
 */
package com.dravator.basic.dao.utils.videopreload;

import android.content.Context;
import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.videopreload.cache.Md5MusicFileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the head of a list video into the video cache ("video-cache" under the app's cache
 * directory, files named by URL), so that the first short video starts without waiting.
 */
public class VideoPreLoader {
    /**
     * 512 * 1024 = 524288 bytes; the Range end is inclusive, so bytes=0-524287 asks for exactly
     * this many.
     */
    private static final long PRELOAD_BYTES = 512 * 1024;
    /**
     * Volatile so that the double-checked getInstance hands other threads a fully built instance.
     */
    private static volatile VideoPreLoader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final FileNameGenerator nameGenerator = new Md5MusicFileNameGenerator();

    public static VideoPreLoader getInstance() {
        if (instance == null) {
            synchronized (VideoPreLoader.class) {
                if (instance == null) {
                    instance = new VideoPreLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Starts loading the head of the item's video unless it is cached already. False when the
     * item has no video, so the caller tries the next item.
     */
    public boolean preloadVideoAt(Context context, NewsItemBean item) {
        String url = item.getPlayUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        File dir = new File(context.getCacheDir(), "video-cache");
        File file = new File(dir, nameGenerator.generate(url));
        if (file.exists()) {
            return true;
        }
        Request request = new Request.Builder().url(url).header("Range", "bytes=0-" + (PRELOAD_BYTES - 1)).build();
        // enqueue returns at once, so the true below means the load started, not that it finished;
        // these callbacks run on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error(e, "video preload failed: " + url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File part = new File(dir, file.getName() + ".download");
                boolean complete = false;
                try (Response r = response; InputStream in = r.body().byteStream()) {
                    // A 206 partial answer counts as successful; any other non-2xx status, or a
                    // directory that cannot be created, returns before the part file is opened.
                    if (!r.isSuccessful() || (!dir.exists() && !dir.mkdirs())) {
                        return;
                    }
                    try (OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        long total = 0;
                        int n;
                        // The limit is checked before each read, so up to one buffer (8192 bytes)
                        // past 524288 can still be written.
                        while (total < PRELOAD_BYTES && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            total += n;
                        }
                        // True only when the stream ran out first, e.g. a 300 KiB body (307200 <
                        // 524288); a body that reaches the limit leaves the part file under its
                        // ".download" name.
                        complete = total < PRELOAD_BYTES;
                    }
                }
                // A failed rename is only logged and leaves the ".download" file in place.
                if (complete && !part.renameTo(file)) {
                    Logger.error("video preload could not keep " + file);
                }
            }
        });
        return true;
    }
}
