/*
 * Function1 that casts its argument by caseIndex: a String for XhJsCallback2.onTextReceived at 0,
 * or an Integer for onNumberReceived at any other index. It returns that method's result, a wrong
 * type throws ClassCastException, and null passes both casts.
 */
package com.dravator.basic.core.js;

import kotlin.jvm.functions.Function1;

/**
 * 用一个类实现 Function1，caseIndex 区分当前的分发调用
 */
public final class XhJsCallbackInvoker implements Function1 {
    public final int caseIndex;
    public final XhJsCallback2 callback;

    public XhJsCallbackInvoker(XhJsCallback2 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseIndex) {
            case 0: {
                return XhJsCallback2.onTextReceived(callback, (String) p1);
            }
            default: {
                return XhJsCallback2.onNumberReceived(callback, (Integer) p1);
            }
        }
    }
}
