/*
 * The cache folder name is a hash of the normalized video address plus the cell size, so each size
 * of each video keeps its own thumbnails. Frames are read from dataSourceUri, which may be a
 * different source from the address used for the key. startCacheLookup and startDecode each start
 * a new thread and call back from that thread, so UI work in the callbacks must be posted to the
 * main thread. cancel only sets a flag that both loops check between frames.
 */
package com.dravator.basic.core.videocover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The timeline strip's COUNT thumbnails of a video, each cellWidth x cellHeight: read back from
 * the cache kept for the video, or decoded from evenly spaced frames (and cached) on a worker
 * thread. cancel stops a running decode.
 */
public final class LocalVideoThumbnailDecoder {
    static final int COUNT = 8;

    public interface CacheCallback {
        void onFrameReady(int index, Bitmap bitmap);

        void onCacheLookupFinished(boolean cacheHit);
    }

    public interface Callback {
        void onFrameReady(int index, Bitmap bitmap);

        void onFinished(boolean cacheHit);

        void onError(Exception error);
    }

    private final Context context;
    private final Uri dataSourceUri;
    private final long durationMs;
    private final int cellWidth;
    private final int cellHeight;
    private final File cacheDir;
    /**
     * Volatile so the worker loop sees a cancel from another thread at its next check; a frame
     * already being read still finishes.
     */
    private volatile boolean cancelled;

    public LocalVideoThumbnailDecoder(Context context, Uri dataSourceUri, Uri videoUri, long durationMs, int cellWidth, int cellHeight) {
        // Only the application context is kept, so the worker threads hold no activity.
        this.context = context.getApplicationContext();
        this.dataSourceUri = dataSourceUri;
        this.durationMs = durationMs;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        // videoUri rather than dataSourceUri forms the key, so thumbnails stay found when the same
        // video is read from a different source.
        String key = VideoCacheKey.sha256Hex(VideoCacheKey.normalizeUrl(videoUri) + "_" + cellWidth + "x" + cellHeight);
        this.cacheDir = new File(new File(context.getCacheDir(), "video_cover_thumbs"), key);
    }

    public void cancel() {
        cancelled = true;
    }

    /** Hands back the cached thumbnails; a hit means all COUNT were there. */
    public void startCacheLookup(CacheCallback callback) {
        new Thread(() -> {
            int found = 0;
            // Cancelling stops the scan, but onCacheLookupFinished still runs and reports a miss
            // unless all eight were read. Frames already found have been delivered either way.
            for (int i = 0; i < COUNT && !cancelled; i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(new File(cacheDir, i + ".jpg").getPath());
                if (bitmap != null) {
                    found++;
                    callback.onFrameReady(i, bitmap);
                }
            }
            callback.onCacheLookupFinished(found == COUNT);
        }).start();
    }

    public void startDecode(Callback callback) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                LocalVideoFrameExtractor.setSource(retriever, context, dataSourceUri);
                // The result isn't checked; if the folder can't be made, the first write throws
                // and onError runs.
                cacheDir.mkdirs();
                for (int i = 0; i < COUNT && !cancelled; i++) {
                    // Times are in microseconds at i/8 of the duration, so a 10000 ms video gives
                    // 0, 1.25, 2.5 and so on up to 8.75 s. OPTION_CLOSEST_SYNC takes the nearest
                    // sync frame, not the exact one.
                    Bitmap frame = retriever.getFrameAtTime(durationMs * 1000 * i / COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // A frame the retriever can't give is skipped, leaving that cell and its cache
                    // file absent, so a later lookup misses.
                    if (frame == null) {
                        continue;
                    }
                    // Aspect ratio is ignored; every frame is stretched to exactly the cell size.
                    Bitmap cell = Bitmap.createScaledBitmap(frame, cellWidth, cellHeight, true);
                    // createScaledBitmap can return the same bitmap when the sizes already match,
                    // so only a replaced frame is recycled.
                    if (cell != frame) {
                        frame.recycle();
                    }
                    try (FileOutputStream out = new FileOutputStream(new File(cacheDir, i + ".jpg"))) {
                        cell.compress(Bitmap.CompressFormat.JPEG, 85, out);
                    }
                    callback.onFrameReady(i, cell);
                }
                // Also reached after a cancel, and always reports false, since these cells were
                // decoded rather than read from the cache.
                callback.onFinished(false);
            } catch (Exception e) {
                // Any failure, a write error included, ends the decode; cells delivered before it
                // stay delivered and cached.
                callback.onError(e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
