package com.dravator.xinhuasdk.http;

import okhttp3.Request;

/** Rewrites each request before the client sends it. */
public interface GlobalHttpHandler {
    Request onHttpRequestBefore(Request request);
}
