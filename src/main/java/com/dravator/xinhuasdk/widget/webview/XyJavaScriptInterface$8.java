package com.dravator.xinhuasdk.widget.webview;

/**
 * Running this Runnable always throws NullPointerException, on whatever thread executes it.
 */
class XyJavaScriptInterface$8
        implements Runnable {
    @Override
    public final void run() {
        throw new NullPointerException();
    }
}
