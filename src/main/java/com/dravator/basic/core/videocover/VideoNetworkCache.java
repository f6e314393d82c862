package com.dravator.basic.core.videocover;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** A web video already kept in the app cache plays from there; any other source is used as given. */
public final class VideoNetworkCache {

    public static Uri resolveDataSource(Context context, Uri uri) {
        if (uri == null || !VideoDataSource.usesStringDataSource(uri)) {
            return uri;
        }
        File cached = cacheFile(context, uri);
        return cached.isFile() && cached.length() > 0 ? Uri.fromFile(cached) : uri;
    }

    static File cacheFile(Context context, Uri uri) {
        String key = VideoCacheKey.sha256Hex(VideoCacheKey.normalizeUrl(uri));
        return new File(new File(context.getCacheDir(), "video_cover"), key + ".mp4");
    }
}
