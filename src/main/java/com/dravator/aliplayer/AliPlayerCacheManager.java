/*
 * Caches for AliMediaPlayer by giving it an AliPlayer cache config rather than proxying the
 * stream. doCacheLogic builds a CacheConfig aimed at getVideoCacheDir, stores it on the player and
 * then sets the data source; the player applies the config when it is built at prepare. clearCache
 * deletes a whole directory, or the single file the player reports for a URL, and the per-URL case
 * needs doCacheLogic to have run first so the player is known.
 */
package com.dravator.aliplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.aliyun.player.nativeclass.CacheConfig;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 利用 AliPlayer 对当前设置的数据源进行缓存,可使用该缓存Manager
 */

public class AliPlayerCacheManager implements ICacheManager {

    public AliMediaPlayer mediaPlayer;

    /**
     * Picks the first usable base: external Movies files dir plus Android/data/<package>/cache,
     * then the app cache dir, then a path under the files dir; "video-cache" is always appended.
     */
    public static File getVideoCacheDir(Context context) {
        String state = "";
        try {
            // If the state lookup throws NullPointerException, state stays empty and external
            // storage is treated as unmounted.
            state = Environment.getExternalStorageState();
        } catch (NullPointerException ignored) {
        }
        File cacheDir = "mounted".equals(state) ? new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Android"), "data") : null;
        if (cacheDir != null) {
            cacheDir = new File(new File(cacheDir, context.getPackageName()), "cache");
            // A directory that cannot be created drops this choice and falls through to the app
            // cache dir.
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                TextUtils.isEmpty("Unable to create external cache directory");
                cacheDir = null;
            }
        }

        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        if (cacheDir == null) {
            String cacheDirPath = context.getFilesDir().getPath() + context.getPackageName() + "/cache/";
            TextUtils.isEmpty("Can't define state cache directory! '" + cacheDirPath + "%s' will be used.");
            cacheDir = new File(cacheDirPath);
        }

        cacheDir = new File(cacheDir, "video-cache");
        return cacheDir;
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
        // An empty url means wipe a whole directory: the given path, or the default one when none
        // is given.
        if (TextUtils.isEmpty(url)) {

            if (cachePath == null) {
                FileUtils.deleteFiles(getVideoCacheDir(context));
            } else {
                FileUtils.deleteFiles(cachePath);
            }

        } else if (mediaPlayer != null) {
            // With a url, only the single file the player reports for it is deleted; nothing
            // happens before doCacheLogic has stored a player.
            String cacheFilePath = mediaPlayer.getCacheFilePath(url);
            if(!TextUtils.isEmpty(cacheFilePath)) {
                FileUtils.deleteFiles(new File(cacheFilePath));
            }
        }
    }

    @Override
    public void release() {


    }

    @Override
    public void doCacheLogic(Context
                                     context, IMediaPlayer mediaPlayer, String
                                     originUrl, Map<String, String> header,
                             File cachePath) {
        if (mediaPlayer instanceof AliMediaPlayer) {
            this.mediaPlayer = (AliMediaPlayer) mediaPlayer;
            CacheConfig cacheConfig = new CacheConfig();
            cacheConfig.mEnable = true;
            // Cached content is capped at 2400 s (40 minutes) of media and 512 MB on disk.
            cacheConfig.mMaxDurationS = 2400;
            cacheConfig.mDir = getVideoCacheDir(context).getPath();
            cacheConfig.mMaxSizeMB = 512;
            // 设置缓存配置参数
           this.mediaPlayer.cacheConfig = cacheConfig;
            try {
                // The data source is set after the config so both are present when prepare builds
                // the player; an IOException is only printed.
                mediaPlayer.setDataSource(context, Uri.parse(originUrl), header);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Any player other than AliMediaPlayer is rejected.
            throw new UnsupportedOperationException("ExoPlayerCacheManager only support AliMediaPlayer");
        }
    }

    @Override
    public boolean cachePreview(Context context, File cachePath, String
            originUrl) {
        return false;
    }

    @Override
    public void setCacheAvailableListener(ICacheManager.ICacheAvailableListener listener) {
    }

    @Override
    public boolean hadCached() {
        if(mediaPlayer!=null){
            return false;
        }
        return false;
    }

}
