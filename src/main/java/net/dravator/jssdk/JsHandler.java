/*
 * Callback that JsBridge2 invokes on the UI thread with an action, its parameters and a reply
 * callback.
 */
package net.dravator.jssdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsHandler {
    void handle(@NonNull String actionName, @Nullable JSONObject parameters, @NonNull JsCallback2 jsCallback) throws JSONException;
}
