/*
 * Keeps the latest playback position for each video URL in an in-memory LRU cache, reached through
 * one lazily created shared instance. saveProgress checks its input, wraps the position in a
 * VideoProgress and stores it under the MD5-based key from getCacheKey.
 */
package com.dravator.gsyplayer.progress.memory;

import android.text.TextUtils;
import android.util.LruCache;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.dravator.gsyplayer.progress.point.VideoProgress;

/**
 * 视频进度记住存在内存中
 *
 */
public class VideoProgressMemoryManager implements VideoProgressMemory {

    /**
     * Volatile so that the double-checked null tests in getInstance see a fully published
     * instance.
     */
    public volatile static VideoProgressMemoryManager instance;

    public LruCache<String, VideoProgress> cache;
    public Md5FileNameGenerator fileNameGenerator;

    public static VideoProgressMemoryManager getInstance() {
        if (instance == null) {
            synchronized (VideoProgressMemoryManager.class) {
                if (instance == null) {
                    // The fields are filled on a local object before it is assigned, so other
                    // threads never see an instance with a null cache.
                    VideoProgressMemoryManager manager = new VideoProgressMemoryManager();
                    // At most 200 URLs are kept; a further put evicts the least recently used
                    // entry.
                    manager.cache = new LruCache<String, VideoProgress>(200);
                    manager.fileNameGenerator = new Md5FileNameGenerator();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public final String getCacheKey(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            throw new IllegalArgumentException("videoUrl mast not be null");
        }
        return fileNameGenerator.generate(videoUrl);
    }

    public final void saveProgress(long position, String videoUrl) {
        if (TextUtils.isEmpty(videoUrl) || position < 0) {
            throw new IllegalArgumentException("videoUrl maybe null or progress < 0");
        }

        VideoProgress progress = new VideoProgress();
        progress.position = position;
        // Saving again for the same URL replaces the earlier position.
        cache.put(getCacheKey(videoUrl), progress);
    }
}
