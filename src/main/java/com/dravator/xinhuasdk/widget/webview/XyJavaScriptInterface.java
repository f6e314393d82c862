/*
 * Gives a WebView page twenty-four callable methods, each marked JavascriptInterface and taking at
 * most one string, and every one of them ends by throwing a NullPointerException. All but toast
 * throw through the static throwNullCallBack, so those failures share one message. Twenty-four
 * static nested Runnable classes, one per method name, likewise throw a NullPointerException from
 * run. The class holds no state, so calls need no order and an instance needs no setup.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.webkit.JavascriptInterface;

/**
 * Keeps no fields, so one instance can back several pages without shared state. A page reaches
 * these methods under the name the object is registered with in the WebView.
 */
public class XyJavaScriptInterface {

    /**
     * Common throw for every exposed method except toast. It never returns normally, and its fixed
     * message names xyJavaScriptInterfaceCallBack, so all these failures log the same text.
     */
    public static void throwNullCallBack() {
        throw new NullPointerException("xyJavaScriptInterfaceCallBack is null !");
    }

    /**
     * On current Android versions, page script can see only methods that carry
     * JavascriptInterface. The WebView calls them on its own background thread, not the UI thread.
     */
    @JavascriptInterface
    public void share(final String callback) {
        // The callback argument is never read before the throw, so any value, null included, gives
        // the same exception.
        throwNullCallBack();
    }

    /**
     * Same contract as share: one string in, nothing returned, and the call always ends in the
     * shared exception.
     */
    @JavascriptInterface
    public void confirm(final String callback) {
        throwNullCallBack();
    }


    @JavascriptInterface
    public void alert(final String json) {
        throwNullCallBack();
    }

    /**
     * toast alone skips throwNullCallBack and throws a NullPointerException with no message, so
     * its failures log differently from the other methods.
     */
    @JavascriptInterface
    public void toast(final String json) {
        // Both branches throw the same exception. For example, toast(null) fails here and toast
        // with any JSON text fails at the final throw, with the same type and an empty message.
        if (json == null) {
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    @JavascriptInterface
    public void openScreen(final String url) {
        throwNullCallBack();
    }


    @JavascriptInterface
    public void openUrl(final String url) {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void openNews(final String nodeId) {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void playVideo(final String playJson) {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void playVideoFull(final String playJson) {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void playVrFull(final String playJson) {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void openComment(final String callback) {
        throwNullCallBack();
    }

    /**
     * Takes no parameters, so script calls it with empty parentheses; it still throws before doing
     * anything.
     */
    @JavascriptInterface
    public void login() {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void explore(final String url) {
        throwNullCallBack();
    }

    /**
     * Returns void, so nothing is handed back to the calling script even on success; as written it
     * throws first.
     */
    @JavascriptInterface
    public void getAppInfo() {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void readNews(final String metadata) {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void getData(final String metadata) {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void refreshComment() {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void openBrowser(final String url) {
        throwNullCallBack();
    }


    /**
     * readNewsPlay, readNewsPaused and readNewsStop take no arguments and behave identically, each
     * throwing through throwNullCallBack.
     */
    @JavascriptInterface
    public void readNewsPlay() {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void readNewsPaused() {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void readNewsStop() {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void previewImage(final String json) {
        throwNullCallBack();
    }

    @JavascriptInterface
    public void chooseImage(final String json) {
        throwNullCallBack();
    }

    /**
     * Last exposed method; like the rest it throws at once.
     */
    @JavascriptInterface
    public void hiddenAppbar() {
        throwNullCallBack();
    }

    /**
     * Each nested Runnable below is static, so it keeps no reference to an outer instance. None
     * has fields or constructor arguments, and each final run throws a message-less
     * NullPointerException on whatever thread executes it.
     */
    static class ShareRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class ConfirmRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class AlertRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class ToastRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class OpenScreenRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class OpenUrlRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class OpenNewsRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class PlayVideoRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class PlayVideoFullRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class PlayVrFullRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class OpenCommentRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    /**
     * LoginRunnable, like the login method, takes no input, and run throws immediately.
     */
    static class LoginRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class ExploreRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class GetAppInfoRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class ReadNewsRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class GetDataRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class RefreshCommentRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class OpenBrowserRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class ReadNewsPlayRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class ReadNewsPausedRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class ReadNewsStopRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class PreviewImageRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    static class ChooseImageRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }

    /**
     * Because run is final, a subclass cannot replace this throwing body.
     */
    static class HiddenAppbarRunnable
            implements Runnable {
        @Override
        public final void run() {
            throw new NullPointerException();
        }
    }
}
