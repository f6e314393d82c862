/*
 * Each constructor exposes a BridgeInterface to the page as XYBridge. A page call is posted to the
 * view's thread, the handler is looked up by name, and it gets the data and a callback. The
 * callback puts the quoted id and response into a script evaluated on the page. A name with no
 * handler is ignored and the page gets no answer.
 */
package com.dravator.basic.core.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.dravator.basic.core.widget.web.bridge.BridgeHandler;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page calls native handlers by name: XYBridge.callHandler(name, data, callbackId);
 * a handler's answer goes back to the page's XYBridge_callback(callbackId, data).
 */
public class X5BridgeWebView extends WebView {
    /**
     * Registering a name again replaces its handler; a null handler is ignored and leaves any
     * earlier one in place.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public X5BridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new BridgeInterface(), "XYBridge");
    }

    public X5BridgeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addJavascriptInterface(new BridgeInterface(), "XYBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    private final class BridgeInterface {
        @JavascriptInterface
        public void callHandler(String name, String data, String callbackId) {
            // JavascriptInterface calls arrive off the UI thread, so the lookup and
            // evaluateJavascript run in a posted task.
            post(() -> {
                BridgeHandler handler = handlers.get(name);
                if (handler == null) {
                    return;
                }
                // JSONObject.quote turns the id and response into escaped JS string literals. The
                // window check skips the call when the page defines no XYBridge_callback.
                handler.handler(data, response -> evaluateJavascript("window.XYBridge_callback && XYBridge_callback("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(response) + ")", null));
            });
        }
    }
}
