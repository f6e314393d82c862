/*
 * Turns a received message into the reply sent back to page JavaScript. The constructor rewrites
 * the message in place, so that its actionName becomes the callbackActionName (empty if absent)
 * and its parameters are dropped. Each getCallbackJsAction call then sets parameters on that same
 * object and wraps the whole object in a call to window.xhWebJSBridge.nativeCallJS.
 */
package net.dravator.jssdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsDefaultCallback implements JsCallback2 {
    @NonNull
    private JSONObject jsonObject;

    public JsDefaultCallback(@NonNull JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        try {
            jsonObject.put("actionName", jsonObject.optString("callbackActionName"));
            jsonObject.remove("parameters");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public String getCallbackJsAction(Object parameters) {
        try {
            JSONObject parametersObject;
            if (parameters instanceof String || parameters instanceof JSONObject || parameters instanceof JSONArray) {
                // put returns the same object, so parametersObject is the whole reply message, not
                // just the parameters; a String is stored as a JSON string, not parsed, and each
                // call replaces the previous parameters.
                parametersObject = jsonObject.put("parameters", parameters);
            } else if (parameters instanceof Collection<?>) {
                Collection<?> parametersList = (Collection<?>) parameters;
                JSONArray jsonArray = new JSONArray();
                Gson gson = new Gson();
                // Elements go through Gson, so a list of maps or plain objects becomes an array of
                // JSON objects.
                for (Object object : parametersList) {
                    // Each element is serialized and parsed as any JSON value. This local
                    // shadows the field, and the put after the loop uses the field.
                    Object jsonObject = new JSONTokener(gson.toJson(object)).nextValue();
                    jsonArray.put(jsonObject);
                }
                parametersObject = jsonObject.put("parameters", jsonArray);
            } else {
                // Null or primitive parameters are parsed as any JSON value, not only an object.
                Object parametersValue = new JSONTokener(new Gson().toJson(parameters)).nextValue();
                parametersObject = jsonObject.put("parameters", parametersValue);
            }
            // Formatting a JSONObject with %s uses its toString, which gives compact JSON text.
            return String.format("javascript:window.%s.nativeCallJS(%s)",
                    "xhWebJSBridge", parametersObject);
        } catch (JSONException e) {
            e.printStackTrace();
            // Callers get null instead of a script when any put or parse fails.
            return null;
        }
    }
}
