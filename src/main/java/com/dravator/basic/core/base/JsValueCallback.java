package com.dravator.basic.core.base;

import com.tencent.smtt.sdk.ValueCallback;
import com.dravator.basic.core.js.AiYiWuJsProxy;
import com.dravator.basic.core.js.JsObject;
import com.dravator.basic.news.fragment.NewsDetailFragment;

/**
 * Callback for JavaScript evaluation. param0 must be a String or null. kind 3 discards the value,
 * and kinds 4 and above go to NewsDetailFragment.
 */
public final class JsValueCallback implements ValueCallback<String> {
    public final int kind;

    public JsValueCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(String param0) {
        switch (kind) {
            case 0: {
                // Logs the evaluated page URL.
                String result = param0;
                BaseWebViewFragment.logPageUrl(result);
                return;
            }
            case 1: {
                String result = param0;
                // The value goes to doNothing.
                AiYiWuJsProxy.doNothing(result);
                return;
            }
            case 2: {
                String result = param0;
                // The result goes to JsObject's handler.
                JsObject.handleEvalResult(result);
                return;
            }
            case 3: {
                // The result is ignored
                String result = param0;
                return;
            }
            default: {
                String result = param0;
                NewsDetailFragment.handleEvalResult(result);
            }
        }
    }
}
