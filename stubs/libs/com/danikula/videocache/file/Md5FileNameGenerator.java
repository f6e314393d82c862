// Stand-in for AndroidVideoCache: cache file name = MD5 of the URL plus the URL's extension.
package com.danikula.videocache.file;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;

public class Md5FileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        String extension = MimeTypeMapHolder.extension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private static final class MimeTypeMapHolder {
        static String extension(String url) {
            int dotIndex = url.lastIndexOf('.');
            int slashIndex = url.lastIndexOf('/');
            return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()
                    ? url.substring(dotIndex + 1) : "";
        }
    }
}
