/*
 * Implements three web view callbacks on one object, each forwarding to the same
 * BaseWebViewFragment. An analyzed long-press result goes to openRoute, a download start goes to
 * openExternalUrl with all its arguments, and a local-network permission result reloads the given
 * URL.
 */
package com.dravator.basic.core.base;

import com.tencent.smtt.sdk.DownloadListener;
import com.dravator.basic.core.widget.web.WebLocalNetworkPermission;
import com.dravator.xinhuasdk.rqcode.WebLongPressAction;

public final class WebViewCallbacks
        implements WebLongPressAction.CodeAnalyzeResult, DownloadListener, WebLocalNetworkPermission.ResultCallback {

    public final BaseWebViewFragment fragment;

    public WebViewCallbacks(BaseWebViewFragment fragment) { this.fragment = fragment; }

    // WebLongPressAction.CodeAnalyzeResult — openRoute
    @Override
    public void onAnalyze(String route) { fragment.openRoute(route); }

    @Override
    public void onDownloadStart(String url, String b, String c, String d, long l) {
        fragment.openExternalUrl(url, b, c, d, l);
    }

    @Override
    public void onLocalNetworkResult(String url, boolean granted) {
        // The page loads either way; without the grant its local network requests fail.
        if (url != null && fragment.webView != null) {
            // Nothing is loaded when the URL is null or the fragment currently has no web view.
            fragment.webView.loadUrl(url);
        }
    }
}
