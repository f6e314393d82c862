/*
 * Receives messages that page JavaScript sends as JSON strings and forwards them to a JsCallback
 * on the activity's UI thread. JSCallNative checks for a non-empty actionName, then invokeJsCall
 * converts that name into a JsAction and passes it along with the raw JSON. getEvaluateJs and
 * getJsEntity serve the reverse direction: a javascript: URL calling nativeCallJS, and an entity
 * pairing an action name with parameters.
 */
package net.dravator.jssdk;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    private static final String TAG = "JsBridge";

    private final Activity activity;
    private final JsCallback jsCallback;

    public JsBridge(Activity activity, JsCallback jsCallback) {
        this.activity = activity;
        this.jsCallback = jsCallback;
    }

    /**
     * The WebView calls this off the UI thread, so dispatch is posted with runOnUiThread; messages
     * without an actionName, with an empty one, or arriving while the callback or activity is null
     * are dropped, and malformed JSON is only printed.
     */
    @JavascriptInterface
    public void JSCallNative(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("actionName")) {
                    String actionName = jsonObject.getString("actionName");
                    if (!TextUtils.isEmpty(actionName) && jsCallback != null && activity != null) {
                        activity.runOnUiThread(() -> invokeJsCall(actionName, json));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Drops the first two characters and lower-cases the next one.
    private String convertActionName(String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            return "";
        } else {
            int length = actionName.length();
            // Names of two characters or fewer come back unchanged; for example "onFoo" becomes
            // "Foo" and then "foo".
            if (length > 2) {
                actionName = actionName.substring(2, length);
                String firstChar = actionName.substring(0, 1);
                firstChar = firstChar.toLowerCase(Locale.ROOT);
                actionName = firstChar + actionName.substring(1);
            }

            return actionName;
        }
    }

    public void invokeJsCall(String actionName, String json) {
        try {
            // The whole original JSON string is passed, not just its parameters; a name that
            // JsAction.valueOf rejects throws here and is only printed.
            jsCallback.call(JsAction.valueOf(convertActionName(actionName)), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getEvaluateJs(String json) {
        // The JSON text is inserted unquoted, so the argument must already be a valid JavaScript
        // expression.
        return "javascript:window.xhWebJSBridge.nativeCallJS(" + json + ")";
    }

    public <T> JsEntity<T> getJsEntity(T t, String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            return null;
        }
        JsEntity<T> jsEntity = new JsEntity<>();
        jsEntity.setActionName(actionName);
        jsEntity.setParameters(t);
        return jsEntity;
    }
}
