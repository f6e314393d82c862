/*
 * Function0 that reports one outcome to XhJsCallback2, chosen by caseIndex: cancelled, denied,
 * dismissed, failed, completed, closed, timeout or finished. Only the stored callback is passed,
 * and the static method's return value comes back unchanged.
 */
package com.dravator.basic.core.js;

import kotlin.jvm.functions.Function0;

/**
 * 用一个类实现 Function0，caseIndex 区分当前的分发调用
 */
public final class XhJsCallbackSupplier implements Function0 {
    public final int caseIndex;
    public final XhJsCallback2 callback;

    public XhJsCallbackSupplier(XhJsCallback2 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 6 map one to one onto the named outcomes. Index 7 and any value outside 0
        // to 6 call onFinished, so a bad index reports finished instead of throwing.
        switch (caseIndex) {
            case 0: {
                return XhJsCallback2.onCancelled(callback);
            }
            case 1: {
                return XhJsCallback2.onDenied(callback);
            }
            case 2: {
                return XhJsCallback2.onDismissed(callback);
            }
            case 3: {
                return XhJsCallback2.onFailed(callback);
            }
            case 4: {
                return XhJsCallback2.onCompleted(callback);
            }
            case 5: {
                return XhJsCallback2.onClosed(callback);
            }
            case 6: {
                return XhJsCallback2.onTimeout(callback);
            }
            default: {
                return XhJsCallback2.onFinished(callback);
            }
        }
    }
}
