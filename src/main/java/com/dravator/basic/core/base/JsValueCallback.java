package com.dravator.basic.core.base;

import com.tencent.smtt.sdk.ValueCallback;
import com.dravator.basic.core.js.AiYiWuJsProxy;
import com.dravator.basic.core.js.JsObject;
import com.dravator.basic.news.fragment.NewsDetailFragment;

/**
 * Callback for JavaScript evaluation. value must be a String or null. kind 3 discards the value,
 * and kinds 4 and above go to NewsDetailFragment.
 */
public final class JsValueCallback implements ValueCallback<String> {
    public final int kind;

    public JsValueCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(String value) {
        switch (kind) {
            case 0: {
                // Logs the evaluated page URL.
                String result = value;
                BaseWebViewFragment.logPageUrl(result);
                return;
            }
            case 1: {
                String result = value;
                // The value goes to doNothing.
                AiYiWuJsProxy.doNothing(result);
                return;
            }
            case 2: {
                String result = value;
                // The result goes to JsObject's handler.
                JsObject.handleEvalResult(result);
                return;
            }
            case 3: {
                // The result is ignored
                String result = value;
                return;
            }
            default: {
                String result = value;
                NewsDetailFragment.handleEvalResult(result);
            }
        }
    }
}
