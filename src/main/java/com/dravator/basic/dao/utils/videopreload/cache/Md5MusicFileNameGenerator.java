/*
 * Builds cache file names for media URLs from the MD5 of the full URL, followed by the URL's short
 * extension when it has one.
 */
package com.dravator.basic.dao.utils.videopreload.cache;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class Md5MusicFileNameGenerator implements FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    private String getExtension(String url) {
        try {
            int dotIndex = url.lastIndexOf('.');
            int slashIndex = url.lastIndexOf('/');
            // Keeps an extension of at most four characters after the last dot, and only if that
            // dot comes after the last slash. For "a/b.mp3" the dot is at 3, and 3+6 > 7, so "mp3"
            // is kept.
            if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
                return url.substring(dotIndex + 1, url.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "mp3";
        }
        return "";
    }

    @Override
    public String generate(String url) {
        // Null or empty URLs are returned as they are, without hashing.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

}
