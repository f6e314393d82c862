/*
 * Forwards JSON messages from page JavaScript to a JsHandler, splitting each into its action name
 * and a parameters object, and attaching a JsDefaultCallback built from the same message so the
 * handler can reply. Parsing happens on the calling thread, while the handler runs on the
 * activity's UI thread.
 */
package net.dravator.jssdk;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge2 {
    private final Activity activity;
    private final JsHandler jsHandler;

    public JsBridge2(Activity activity, JsHandler jsHandler) {
        this.activity = activity;
        this.jsHandler = jsHandler;
    }

    @JavascriptInterface
    public void JSCallNative(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("actionName")) {
                    String actionName = jsonObject.getString("actionName");
                    if (!TextUtils.isEmpty(actionName)) {
                        // opt returns null when "parameters" is absent, so such messages get
                        // an empty parameters object.
                        Object parameters = jsonObject.opt("parameters");
                        JSONObject parametersObject;
                        // A non-object value is wrapped under its own key: "parameters":[1,2]
                        // arrives as {"parameters":[1,2]}, and an explicit JSON null becomes
                        // {"parameters":null}.
                        if (parameters instanceof JSONObject) {
                            parametersObject = (JSONObject) parameters;
                        } else {
                            parametersObject = new JSONObject();
                            parametersObject.put("parameters", parameters);
                        }
                        // With no activity, the message is dropped silently.
                        if (activity != null) {
                            activity.runOnUiThread(
                                    () -> handleJsCall(actionName, parametersObject, jsonObject));
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleJsCall(String actionName, JSONObject parameters, JSONObject jsonObject) {
        try {
            if (jsHandler != null) {
                // The callback receives the full message and rewrites it in its constructor,
                // removing parameters; parametersObject was taken out before that, so the handler
                // still gets it.
                jsHandler.handle(actionName, parameters, new JsDefaultCallback(jsonObject));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
