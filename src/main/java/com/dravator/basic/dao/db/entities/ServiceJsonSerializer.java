/*
 * Room type converter that stores a ServiceBean as JSON text with Gson and parses it back into a
 * ServiceBean when a row is read.
 */
package com.dravator.basic.dao.db.entities;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceJsonSerializer{

    Gson gson = new Gson();

    @TypeConverter
    public String objectToString(ServiceBean data){
        return gson.toJson(data);
    }

    @TypeConverter
    public ServiceBean stringToObject(String json){
        return gson.fromJson(json, ServiceBean.class);
    }
}
