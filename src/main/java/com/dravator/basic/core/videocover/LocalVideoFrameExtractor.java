package com.dravator.basic.core.videocover;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.HashMap;

/** Frames of a video as bitmaps, and bitmaps scaled down to a largest side. */
public final class LocalVideoFrameExtractor {

    /** The bitmap itself when it already fits, else a copy whose larger side is maxDimension. */
    public static Bitmap scaleBitmap(int maxDimension, Bitmap bitmap) {
        int largest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (largest <= maxDimension) {
            return bitmap;
        }
        float scale = (float) maxDimension / largest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The frame at positionMs, or null when the video can't be read. */
    public static Bitmap extractCoverFrame(Context context, Uri uri, long positionMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setSource(retriever, context, uri);
            return retriever.getFrameAtTime(positionMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    static void setSource(MediaMetadataRetriever retriever, Context context, Uri uri) {
        if (VideoDataSource.usesStringDataSource(uri)) {
            retriever.setDataSource(uri.toString(), new HashMap<>());
        } else {
            retriever.setDataSource(context, uri);
        }
    }
}
