/*
 * Adds optional id and date keys to the base query map and carries both values through a Parcel.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class EPGParams extends BaseParam {
    private String date;
    private String id;

    public EPGParams() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Insertion order does not matter in a HashMap, so id can be put before date here even
        // though the Parcel uses date first.
        if (id != null) {
            map.put("id", id);
        }
        if (date != null) {
            map.put("date", date);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Date is written before id, and the constructor reads in that same order. Keep the two in
        // step.
        dest.writeString(date);
        dest.writeString(id);
    }

    protected EPGParams(Parcel in) {
        super(in);
        date = in.readString();
        id = in.readString();
    }

    public static final Creator<EPGParams> CREATOR = new Creator<EPGParams>() {
        @Override
        public EPGParams createFromParcel(Parcel in) {
            return new EPGParams(in);
        }

        @Override
        public EPGParams[] newArray(int size) {
            return new EPGParams[size];
        }
    };
}
