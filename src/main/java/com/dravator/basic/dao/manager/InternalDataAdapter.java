/*
 * Gson deserializer that yields a NewsDepDpResult whether the JSON holds it as an object or as a
 * string containing JSON. An object is parsed directly. Any other element is read as a string and
 * parsed a second time. An empty string gives null, and so does any failure, after its stack trace
 * is printed.
 */
package com.dravator.basic.dao.manager;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.solmelio.gansu.dao.model.response.news.NewsDepDpResult;

import java.lang.reflect.Type;

public class InternalDataAdapter implements JsonDeserializer<Object> {
    /**
     * A plain Gson with no adapters registered, so parsing through it never re-enters this
     * deserializer.
     */
    public static final Gson gson = new Gson();

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonObject()) {
            NewsDepDpResult result = gson.fromJson(json, NewsDepDpResult.class);
            return result;
        }
        try {
            String jsonElementString = json.getAsString();
            if (jsonElementString != null && !jsonElementString.isEmpty()) {
                return gson.fromJson(jsonElementString, NewsDepDpResult.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
