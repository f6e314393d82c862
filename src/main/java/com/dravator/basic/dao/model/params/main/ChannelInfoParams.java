/*
 * Carries one optional id on top of BaseParam, with a getter and setter. The id is added to the
 * query map and passed through a Parcel after the base state.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ChannelInfoParams extends BaseParam {

    private String id;

    public ChannelInfoParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Only a non-null id becomes a map entry.
        if (id != null) {
            map.put("id", id);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
    }

    protected ChannelInfoParams(Parcel in) {
        super(in);
        // Must read in the same position writeToParcel wrote, right after base state; a Parcel
        // string may come back null.
        id = in.readString();
    }

    public static final Creator<ChannelInfoParams> CREATOR = new Creator<ChannelInfoParams>() {
        @Override
        public ChannelInfoParams createFromParcel(Parcel in) {
            return new ChannelInfoParams(in);
        }

        @Override
        public ChannelInfoParams[] newArray(int size) {
            return new ChannelInfoParams[size];
        }
    };
}
