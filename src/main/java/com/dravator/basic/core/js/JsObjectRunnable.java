/*
 * Runnable that hands its JsObject and stored text to a static JsObject method: callJsFunction for
 * caseIndex 0 and postJsMessage for every other index.
 */
package com.dravator.basic.core.js;

/**
 * 用一个类实现 Runnable，caseIndex 区分当前的分发调用
 */
public final class JsObjectRunnable implements Runnable {
    public final int caseIndex;
    public final JsObject jsObject;
    public final String text;

    public JsObjectRunnable(JsObject jsObject, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.jsObject = jsObject;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                JsObject.callJsFunction(jsObject, text);
                return;
            }
            default: {
                JsObject.postJsMessage(jsObject, text);
                return;
            }
        }
    }
}
