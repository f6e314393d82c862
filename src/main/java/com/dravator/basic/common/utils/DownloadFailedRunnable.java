package com.dravator.basic.common.utils;

/**
 * Posted to the main thread when a download fails; kind tells the failing step (0 write, 1 request,
 * 2 response code) and every kind reports the same failure to the listener.
 */
public final class DownloadFailedRunnable implements Runnable {
    public final DownloadUtil.OnDownloadListener listener;
    public final int kind;

    public DownloadFailedRunnable(DownloadUtil.OnDownloadListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onDownloadFailed();
    }
}
