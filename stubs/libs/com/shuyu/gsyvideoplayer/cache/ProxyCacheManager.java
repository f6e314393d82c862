// Stand-in for GSYVideoPlayer: the proxy cache strategy; here the player streams directly, keeping no cache files.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ProxyCacheManager implements ICacheManager {
    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath) {
        try {
            // The player gets the original URL and headers, and cachePath is not used;
            // GSYVideoPlayer's ProxyCacheManager gives the player a local proxy URL that caches
            // the stream as it plays.
            mediaPlayer.setDataSource(context, Uri.parse(url), header);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
        if (cachePath != null) FileUtils.deleteFiles(cachePath);
    }

    @Override
    public void release() {
    }

    @Override
    public boolean hadCached() {
        return false;
    }

    @Override
    public boolean cachePreview(Context context, File cacheDir, String url) {
        return false;
    }

    @Override
    public void setCacheAvailableListener(ICacheAvailableListener cacheAvailableListener) {
    }
}
