/*
 * One Function0 class serves several call sites, and the caseIndex fixed at construction picks the
 * action. The stored text goes straight to the proxy's login-failed or login-success handler, or
 * it is posted to the proxy's web view for a 200 ms delayed hand-off through AiYiWuProxyRunnable.
 */
package com.dravator.basic.core.js;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用一个类实现 Function0，caseIndex 区分当前的分发调用
 */
public final class AiYiWuProxyCall implements Function0 {
    public final int caseIndex;
    public final AiYiWuJsProxy proxy;
    public final String text;

    public AiYiWuProxyCall(AiYiWuJsProxy proxy, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.proxy = proxy;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1, 4 and 5 all call callbackH5LoginFailed, and cases 2 and 6 call
        // callbackH5LoginSuccess, each returning Unit.INSTANCE. Any index above 6 or below 0 falls
        // to the default.
        switch (caseIndex) {
            case 0: {
                proxy.callbackH5LoginFailed(text);
                return Unit.INSTANCE;
            }
            case 1: {
                proxy.callbackH5LoginFailed(text);
                return Unit.INSTANCE;
            }
            case 2: {
                proxy.callbackH5LoginSuccess(text);
                return Unit.INSTANCE;
            }
            case 3: {
                // Returns the boxed boolean from postDelayed instead of Unit. The runnable with
                // index 1 later calls callbackH5LoginSuccess with the same text.
                return proxy.getWebView().postDelayed(new AiYiWuProxyRunnable(proxy, text, 1), 200);
            }
            case 4: {
                proxy.callbackH5LoginFailed(text);
                return Unit.INSTANCE;
            }
            case 5: {
                proxy.callbackH5LoginFailed(text);
                return Unit.INSTANCE;
            }
            case 6: {
                proxy.callbackH5LoginSuccess(text);
                return Unit.INSTANCE;
            }
            default: {
                // Runnable index 2 also ends in callbackH5LoginSuccess, after the same 200 ms
                // delay as case 3.
                return proxy.getWebView().postDelayed(new AiYiWuProxyRunnable(proxy, text, 2), 200);
            }
        }
    }
}
