package com.dravator.basic.core.js;

/**
 * 用一个类实现 Runnable，caseIndex 区分当前的分发调用
 */
public final class AiYiWuProxyRunnable implements Runnable {
    public final int caseIndex;
    public final AiYiWuJsProxy proxy;
    public final String text;

    public AiYiWuProxyRunnable(AiYiWuJsProxy proxy, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.proxy = proxy;
        this.text = text;
    }

    @Override
    public final void run() {
        // The captured text is handed unchanged to the selected method. Index 0 goes to
        // evaluateJavascript and 1 to callbackH5LoginSuccess. Every other value (2, the delayed
        // user-info reply) also goes to callbackH5LoginSuccess, whose reply carries the user info.
        switch (caseIndex) {
            case 0: {
                proxy.getWebView().evaluateJavascript(text, null);
                return;
            }
            case 1: {
                proxy.callbackH5LoginSuccess(text);
                return;
            }
            default: {
                proxy.callbackH5LoginSuccess(text);
                return;
            }
        }
    }
}
