package com.dravator.basic.common.utils;

import okhttp3.Call;

/**
 * Posted to the main thread for each written chunk; kind 0 is the MediaStore copy, 1 the file copy.
 * A call cancelled meanwhile reports nothing.
 */
public final class DownloadProgressRunnable implements Runnable {
    public final Call call;
    public final DownloadUtil.OnDownloadListener listener;
    public final int progress;
    public final long current;
    public final long total;
    public final int kind;

    public DownloadProgressRunnable(Call call, DownloadUtil.OnDownloadListener listener, int progress, long current, long total, int kind) {
        this.call = call;
        this.listener = listener;
        this.progress = progress;
        this.current = current;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!call.isCanceled()) {
            listener.onDownloading(progress, current, total);
        }
    }
}
