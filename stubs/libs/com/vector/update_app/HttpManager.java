// Stand-in for UpdateAppManager: the app's own HTTP access, used for the version check and the download.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    /** An implementation that does not fetch answers with an error. */
    default void asyncGet(String url, Map<String, String> params, Callback callBack) {
        callBack.onError("no http access for " + url);
    }

    default void download(String url, String path, String fileName, FileCallback callback) {
        callback.onError("no download for " + url);
    }

    interface Callback {
        void onResponse(UpdateAppBean bean);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
