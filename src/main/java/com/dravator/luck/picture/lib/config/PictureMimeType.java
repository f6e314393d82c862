package com.dravator.luck.picture.lib.config;

import android.text.TextUtils;

/**
 * Media kinds of the picture selector (all 0, image 1, video 2, audio 3) and tests on MIME types
 * ("image/...", "video/...", "audio/...") and paths.
 */
public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The kind of a MIME type: video 2, audio 3, anything else image 1. */
    public static int isPictureType(String pictureType) {
        if (pictureType == null) {
            return ofImage();
        }
        if (pictureType.startsWith("video")) {
            return ofVideo();
        }
        if (pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }

    /** Same as isPictureType: the kind of the MIME type. */
    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }

    public static boolean isContent(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("content://");
    }

    /** The file extension with its dot (".png"), ".png" when the path has none. */
    public static String getLastImgType(String path) {
        if (path == null) {
            return ".png";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot < 0 || dot < slash) {
            return ".png";
        }
        int end = path.indexOf('?', dot);
        return (end > 0 ? path.substring(dot, end) : path.substring(dot)).toLowerCase();
    }
}
