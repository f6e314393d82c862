package net.dravator.jssdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsDefaultCallback implements JsCallback2 {
    @NonNull
    private JSONObject jsonObject;

    /**
     * Mutates the passed message: actionName becomes callbackActionName, or "" if that is absent,
     * and parameters is removed.
     */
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
                // put returns the same object, so the result is the whole message, not just the
                // parameters. Each call overwrites the previous "parameters".
                parametersObject = jsonObject.put("parameters", parameters);
            } else if (parameters instanceof Collection<?>) {
                Collection<?> parametersList = (Collection<?>) parameters;
                JSONArray jsonArray = new JSONArray();
                Gson gson = new Gson();
                for (Object object : parametersList) {
                    // Each element must serialize to a JSON object. A string or number element
                    // throws, and null is returned. This local shadows the field, and the put
                    // after the loop uses the field.
                    JSONObject jsonObject = new JSONObject(gson.toJson(object));
                    jsonArray.put(jsonObject);
                }
                parametersObject = jsonObject.put("parameters", jsonArray);
            } else {
                // Null or primitive parameters don't serialize to an object, so this throws and
                // null is returned.
                parametersObject = new JSONObject(new Gson().toJson(parameters));
                parametersObject = jsonObject.put("parameters", parametersObject);
            }
            return String.format("javascript:window.%s.nativeCallJS(%s)",
                    "xhWebJSBridge", parametersObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
