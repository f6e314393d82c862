/*
 * Function1 used for fifteen result hand-offs. caseIndex picks a static XhJsCallback2 method, the
 * argument is cast to the type that method takes, and both stored callbacks go with it. The
 * method's return value passes straight back to the caller.
 */
package com.dravator.basic.core.js;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import net.dravator.jssdk.JsCallback2;

/**
 * 用一个类实现 Function1，caseIndex 区分当前的分发调用
 */
public final class XhJsCallbackResult implements Function1 {

    /**
     * Cases 0 to 13 are named. Every other value, negatives included, reaches onContentResult with
     * a String cast.
     */
    public final int caseIndex;
    public final XhJsCallback2 callback;
    public final JsCallback2 jsCallback;

    public XhJsCallbackResult(XhJsCallback2 callback, JsCallback2 jsCallback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.jsCallback = jsCallback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Each cast runs before its call, so a mismatched argument throws ClassCastException and
        // the target method never runs. A null argument passes any of these casts.
        switch (caseIndex) {
            case 0: {
                return XhJsCallback2.onIntegerResult(callback, jsCallback, (Integer) p1);
            }
            case 1: {
                return XhJsCallback2.onStringResult(callback, jsCallback, (String) p1);
            }
            case 2: {
                // Cases 2, 7, 8 and 10 all expect an ActivityResult, going to onLaunchResult,
                // onPickResult, onCaptureResult and onSelectResult.
                return XhJsCallback2.onLaunchResult(callback, jsCallback, (ActivityResult) p1);
            }
            case 3: {
                return XhJsCallback2.onTextResult(callback, jsCallback, (String) p1);
            }
            case 4: {
                return XhJsCallback2.onPathResult(callback, jsCallback, (String) p1);
            }
            case 5: {
                return XhJsCallback2.onPermissionResult(callback, jsCallback, (Boolean) p1);
            }
            case 6: {
                return XhJsCallback2.onIntentResult(callback, jsCallback, (Intent) p1);
            }
            case 7: {
                return XhJsCallback2.onPickResult(callback, jsCallback, (ActivityResult) p1);
            }
            case 8: {
                return XhJsCallback2.onCaptureResult(callback, jsCallback, (ActivityResult) p1);
            }
            case 9: {
                // Cases 9, 11 and 12 pass the argument without a cast, so any type reaches
                // onValueResult, onDataResult and onObjectResult.
                return XhJsCallback2.onValueResult(callback, jsCallback, p1);
            }
            case 10: {
                return XhJsCallback2.onSelectResult(callback, jsCallback, (ActivityResult) p1);
            }
            case 11: {
                return XhJsCallback2.onDataResult(callback, jsCallback, p1);
            }
            case 12: {
                return XhJsCallback2.onObjectResult(callback, jsCallback, p1);
            }
            case 13: {
                return XhJsCallback2.onConfirmResult(callback, jsCallback, (Boolean) p1);
            }
            default: {
                return XhJsCallback2.onContentResult(callback, jsCallback, (String) p1);
            }
        }
    }
}
