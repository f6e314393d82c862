/*
 * Adapts a three-argument callback into one call to XhJsCallback2.onLocationResolved, adding the
 * JSON object and both callbacks stored at construction, and returns that method's result
 * unchanged.
 */
package com.dravator.basic.core.js;

import com.dravator.basic.common.http.bean.AddressInfo;

import kotlin.jvm.functions.Function3;

import net.dravator.jssdk.JsCallback2;

import org.json.JSONObject;

/**
 * 用一个类实现 Function3
 */
public final class AddressCallback implements Function3 {
    public final JSONObject json;
    public final XhJsCallback2 callback;
    public final JsCallback2 jsCallback;

    public AddressCallback(JSONObject json, XhJsCallback2 callback, JsCallback2 jsCallback) {
        this.json = json;
        this.callback = callback;
        this.jsCallback = jsCallback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first two arguments must be boxed Doubles. A null there throws NullPointerException
        // when unboxed, and another type throws ClassCastException. A null third argument passes
        // its cast.
        return XhJsCallback2.onLocationResolved(json, callback, jsCallback, ((Double) p1).doubleValue(), ((Double) p2).doubleValue(), (AddressInfo) p3);
    }
}
