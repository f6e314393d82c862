/*
 * Scroll-change listener that is passed to the web view and has no members of its own.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;

class VBaseWebViewFragmentScrollChangeListener implements HAdvancedWebView.IScrollChangeListener {

    public VBaseWebViewFragmentScrollChangeListener() {
    }
}
