package com.dravator.basic.core.widget.web;

import androidx.fragment.app.Fragment;

/** Local network access for a web page: the newest pending url is handed on once the request is answered. */
public class WebLocalNetworkPermission {
    public final Fragment fragment;
    public String pendingUrl;
    public boolean requesting;
    public int requestId;

    public WebLocalNetworkPermission(Fragment fragment) {
        this.fragment = fragment;
    }

    /** An answer to an older request (another id) is dropped. */
    public void onPermissionResult(int id, boolean granted, ResultCallback callback) {
        if (id != requestId) {
            return;
        }
        requesting = false;
        String url = pendingUrl;
        pendingUrl = null;
        callback.onLocalNetworkResult(url, granted);
    }

    public interface ResultCallback {
        void onLocalNetworkResult(String url, boolean granted);
    }
}
