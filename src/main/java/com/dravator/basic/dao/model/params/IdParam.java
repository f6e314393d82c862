/*
 * A BaseParam with one id of any type; getMap adds it as JSON text under "id", and the parcel form
 * appends it after the base strings.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.HashMap;

public class IdParam extends BaseParam {

    private Object id;

    public IdParam() {
    }

    public IdParam(Object id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (id != null) {
            // Gson encodes the value: 42 becomes "42", while the string abc becomes "\"abc\"",
            // keeping its quotes.
            map.put("id", new Gson().toJson(id));
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(id);
    }

    protected IdParam(Parcel in) {
        super(in);
        // readValue restores the type that writeValue recorded; the class loader serves Parcelable
        // or similar values.
        id = in.readValue(getClass().getClassLoader());
    }

    public static final Creator<IdParam> CREATOR = new Creator<IdParam>() {
        @Override
        public IdParam createFromParcel(Parcel in) {
            return new IdParam(in);
        }

        @Override
        public IdParam[] newArray(int size) {
            return new IdParam[size];
        }
    };
}
