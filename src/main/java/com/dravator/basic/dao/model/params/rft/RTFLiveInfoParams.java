/*
 * Carries one optional channelId, readable through its getter, into the base query map and through
 * a Parcel after the base class's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RTFLiveInfoParams extends BaseParam {

    private String channelId;

    public RTFLiveInfoParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Skipped when null, so the request then has only the base entries. A non-null value
        // replaces any base channelId.
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Paired with the single readString in the Parcel constructor, which runs after super(in)
        // has consumed the base data.
        dest.writeString(channelId);
    }

    protected RTFLiveInfoParams(Parcel in) {
        super(in);
        channelId = in.readString();
    }

    public static final Creator<RTFLiveInfoParams> CREATOR = new Creator<RTFLiveInfoParams>() {
        @Override
        public RTFLiveInfoParams createFromParcel(Parcel in) {
            return new RTFLiveInfoParams(in);
        }

        @Override
        public RTFLiveInfoParams[] newArray(int size) {
            return new RTFLiveInfoParams[size];
        }
    };
}
