/*
 * Builds a message-list request from an optional programId and channelId, merged into the base
 * query map. Both are carried through a Parcel after the base data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MessageListParams extends BaseParam {

    private String programId;
    private String channelId;

    public MessageListParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each id is put only when set. With neither set, the result holds only what the base call
        // left in the map.
        if (programId != null) {
            map.put("programId", programId);
        }
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as programId then channelId, mirrored exactly by the Parcel constructor. Both
        // are strings, so a swap would not fail but would silently exchange the values.
        dest.writeString(programId);
        dest.writeString(channelId);
    }

    protected MessageListParams(Parcel in) {
        super(in);
        programId = in.readString();
        channelId = in.readString();
    }

    public static final Creator<MessageListParams> CREATOR = new Creator<MessageListParams>() {
        @Override
        public MessageListParams createFromParcel(Parcel in) {
            return new MessageListParams(in);
        }

        @Override
        public MessageListParams[] newArray(int size) {
            return new MessageListParams[size];
        }
    };
}
