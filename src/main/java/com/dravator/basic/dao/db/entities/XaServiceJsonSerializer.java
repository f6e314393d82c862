package com.dravator.basic.dao.db.entities;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;

/**
 * Stores a recently used mini program as JSON text, like ServiceJsonSerializer does for services.
 */
public class XaServiceJsonSerializer {

    Gson gson = new Gson();

    @TypeConverter
    public String objectToString(MiniProgramBean data) {
        return gson.toJson(data);
    }

    @TypeConverter
    public MiniProgramBean stringToObject(String json) {
        return gson.fromJson(json, MiniProgramBean.class);
    }
}
