/*
 * Adds one string, channel, to the map inherited from BaseParam and to the Parcel after the base
 * fields. Nothing in this class assigns channel except the Parcel constructor, so an instance from
 * the public constructor sends no "channel" key.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveTopUpParams extends BaseParam {

    private String channel;

    public LiveTopUpParams() {
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (channel != null) {
            map.put("channel", channel);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Read back by the Parcel constructor right after the base fields, and a null channel
        // round-trips as null.
        dest.writeString(channel);
    }

    protected LiveTopUpParams(Parcel in) {
        super(in);
        channel = in.readString();
    }

    public static final Creator<LiveTopUpParams> CREATOR = new Creator<LiveTopUpParams>() {
        @Override
        public LiveTopUpParams createFromParcel(Parcel in) {
            return new LiveTopUpParams(in);
        }

        @Override
        public LiveTopUpParams[] newArray(int size) {
            return new LiveTopUpParams[size];
        }
    };
}
