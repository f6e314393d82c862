/*
 * Queries MediaStore on a new background thread for either all videos or all images, sorted by
 * date added with the newest first. Each row becomes a LocalMedia whose path is a content uri
 * built from the row id. The finished list is posted to the main thread, so the listener runs on
 * the UI thread once the query is over.
 */
package com.dravator.luck.picture.lib.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images or videos from MediaStore off the main thread, newest first.
 */
public final class LocalMediaLoader {

    public interface LocalMediaLoadListener {
        void loadComplete(List list);
    }

    private final Context context;
    private final int mimeType;

    public LocalMediaLoader(Context context, int mimeType) {
        // Keeps the application context so the background thread holds no reference to a
        // short-lived activity.
        this.context = context.getApplicationContext();
        this.mimeType = mimeType;
    }

    public void loadAllMedia(LocalMediaLoadListener listener) {
        new Thread(() -> {
            List<LocalMedia> list = new ArrayList<>();
            // Any mimeType other than the video kind loads images.
            boolean video = mimeType == PictureMimeType.ofVideo();
            Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Column order matters: the reads below use index 0 for the id, 1 for the MIME type
            // and 2 for the video duration.
            String[] projection = video ? new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION}
                    : new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE};
            // try-with-resources closes the cursor; the query can return null, which the loop
            // check below handles.
            try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    LocalMedia media = new LocalMedia();
                    // The path is a content uri string such as the collection uri plus "/42" for
                    // row id 42, not a file system path.
                    media.setPath(ContentUris.withAppendedId(collection, cursor.getLong(0)).toString());
                    media.setPictureType(cursor.getString(1));
                    media.setMimeType(mimeType);
                    if (video) {
                        media.setDuration(cursor.getLong(2));
                    }
                    list.add(media);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // Delivered on the main looper whether the query succeeded or was refused.
            new Handler(Looper.getMainLooper()).post(() -> listener.loadComplete(list));
        }).start();
    }
}
