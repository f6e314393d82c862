package com.dravator.xinhuasdk.base.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravator.xinhuasdk.R;

class VBaseWebViewFragment$1 extends WebViewClient {
    public final VBaseWebViewFragment fragment;

    public VBaseWebViewFragment$1(VBaseWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        VBaseWebViewFragment fragment = this.fragment;
        WebView webView = fragment.webView;
        // webView is null after onDestroy, so a late page-finished callback leaves the buttons
        // alone.
        if (webView == null) {
            return;
        } else {
            // Icons are refreshed after each page, so the enabled variants show only when history
            // allows that direction.
            if (webView.canGoForward()) {
                fragment.forwardButton.setImageResource(R.drawable.default_wap_forward_press_enable);
            } else {
                fragment.forwardButton.setImageResource(R.drawable.default_wap_forward_press);
            }

            if (fragment.webView.canGoBack()) {
                fragment.backButton.setImageResource(R.drawable.default_wap_back_press_enable);
            } else {
                fragment.backButton.setImageResource(R.drawable.default_wap_back_press);
            }

        }
    }
}
