/*
 * Plugs the same touch handling into the X5 client-extension path by forwarding to the shared
 * callback client. Touch, scroll and over-scroll callbacks go to that client, so both paths update
 * one set of drag and clamp state. Dispatch, intercept and overScrollBy go straight to the web
 * view's super_ methods.
 */
package com.dravator.basic.core.widget.web.touch;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

/**
 * 具有拦截事件功能的X5AdvancedWebView使用的{@link ProxyWebViewClientExtension}
 * 1.嵌套滑动冲突处理
 * 2.拦截事件
 *
 * @see X5TouchInterceptCallbackClient
 */
public class X5TouchInterceptClientExtension extends ProxyWebViewClientExtension {
    public final X5TouchInterceptCallbackClient callbackClient;

    public X5TouchInterceptClientExtension(X5TouchInterceptCallbackClient callbackClient) {
        this.callbackClient = callbackClient;
    }

    @Override
    public final void invalidate() {

    }

    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return callbackClient.webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev, View view) {
        // Delegating here keeps drag tracking and parent interception in one place, whichever path
        // the event arrives by.
        return callbackClient.onTouchEvent(ev, view);
    }

    @Override
    public final void computeScroll(View view) {
        callbackClient.computeScroll(view);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev, View view) {
        return callbackClient.webView.super_onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev, View view) {
        return callbackClient.webView.super_dispatchTouchEvent(ev);
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        // Forwarded so the clamp flags read by onTouchEvent also update when over-scroll arrives
        // through this extension.
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public final void onReceivedViewSource(String source) {
    }
}
