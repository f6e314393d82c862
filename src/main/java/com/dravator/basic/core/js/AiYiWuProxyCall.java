package com.dravator.basic.core.js;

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

    /**
     * Proxy and text are captured at construction and passed unchanged to the selected method,
     * whose result is returned as is.
     */
    @Override
    public final Object invoke() {
        // Indexes 0 to 6 each name one handler; any other value, including negatives, goes to
        // postUserInfoSuccessDelayed.
        switch (caseIndex) {
            case 0: {
                return AiYiWuJsProxy.onUserInfoFailed(proxy, text);
            }
            case 1: {
                return AiYiWuJsProxy.onUserInfoLoginFailed(proxy, text);
            }
            case 2: {
                return AiYiWuJsProxy.onLoginSuccess(proxy, text);
            }
            case 3: {
                return AiYiWuJsProxy.postLoginSuccessDelayed(proxy, text);
            }
            case 4: {
                return AiYiWuJsProxy.onLoginFailedHandler(proxy, text);
            }
            case 5: {
                return AiYiWuJsProxy.onLoginCancelled(proxy, text);
            }
            case 6: {
                return AiYiWuJsProxy.onUserInfoSuccess(proxy, text);
            }
            default: {
                return AiYiWuJsProxy.postUserInfoSuccessDelayed(proxy, text);
            }
        }
    }
}
