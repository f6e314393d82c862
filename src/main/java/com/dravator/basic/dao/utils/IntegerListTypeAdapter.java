/*
 * Gson deserializer for integer lists: it converts each array element through the context and
 * turns any non-array JSON into an empty list.
 */
package com.dravator.basic.dao.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegerListTypeAdapter implements JsonDeserializer<List<Integer>> {
    @Override
    public List<Integer> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonArray()) {
            List<Integer> integerList = new ArrayList<>();
            JsonArray jsonArray = json.getAsJsonArray();
            // typeOfT must be parameterized, such as List<Integer>; a raw List type fails this
            // cast.
            Type genericType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            for (JsonElement jsonElement : jsonArray) {
                integerList.add(context.deserialize(jsonElement, genericType));
            }
            return integerList;
        }
        // The empty list is immutable, so callers cannot add to it.
        return Collections.emptyList();
    }
}
