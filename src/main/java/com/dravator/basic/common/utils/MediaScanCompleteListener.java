package com.dravator.basic.common.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;

import java.io.File;

import okhttp3.Call;

/**
 * Once the media scanner has indexed the downloaded file, reports it on the handler's thread;
 * a call cancelled meanwhile reports nothing.
 */
public final class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Call call;
    public final DownloadUtil.OnDownloadListener listener;
    public final Handler handler;
    public final File file;

    public MediaScanCompleteListener(Call call, DownloadUtil.OnDownloadListener listener, Handler handler, File file) {
        this.call = call;
        this.listener = listener;
        this.handler = handler;
        this.file = file;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        handler.post(() -> {
            if (!call.isCanceled() && listener != null) {
                listener.onDownloadSuccess(file);
            }
        });
    }
}
