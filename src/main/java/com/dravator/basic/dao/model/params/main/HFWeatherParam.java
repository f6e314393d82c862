/*
 * Adds one optional jxxw string to BaseParam: the constructor sets it, getMap adds it to the base
 * map when non-null, and the Parcel pair writes and reads it after the base state.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class HFWeatherParam extends BaseParam {

    private String jxxw;

    public HFWeatherParam() {
    }

    public HFWeatherParam(String jxxw) {
        this.jxxw = jxxw;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Left out of the map entirely when null, as with the no-argument constructor.
        if (jxxw != null) {
            map.put("jxxw", jxxw);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jxxw);
    }

    /**
     * Must read jxxw in the position writeToParcel wrote it.
     */
    protected HFWeatherParam(Parcel in) {
        super(in);
        jxxw = in.readString();
    }

    public static final Creator<HFWeatherParam> CREATOR = new Creator<HFWeatherParam>() {
        @Override
        public HFWeatherParam createFromParcel(Parcel in) {
            return new HFWeatherParam(in);
        }

        @Override
        public HFWeatherParam[] newArray(int size) {
            return new HFWeatherParam[size];
        }
    };
}
