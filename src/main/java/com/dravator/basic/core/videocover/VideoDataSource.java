package com.dravator.basic.core.videocover;

import android.net.Uri;

/** How a video source is handed to a player or retriever: web addresses as strings, the rest as a Uri. */
final class VideoDataSource {
    static boolean usesStringDataSource(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
