/*
 * Holds three optional strings, programId, channelId and lastId, and adds the non-null ones to the
 * inherited query map. All three are written to a Parcel after the base data, in a fixed order
 * that the Parcel constructor reads back.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewMessageListParams extends BaseParam {

    private String programId;
    private String channelId;
    /**
     * Sent exactly as given when set. When null, the key is absent from the map rather than
     * present and empty.
     */
    private String lastId;

    public NewMessageListParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (programId != null) {
            map.put("programId", programId);
        }
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        if (lastId != null) {
            map.put("lastId", lastId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order programId, channelId, lastId must match the reads. Since all three are
        // strings, a mismatch would not throw but would swap the values.
        dest.writeString(programId);
        dest.writeString(channelId);
        dest.writeString(lastId);
    }

    protected NewMessageListParams(Parcel in) {
        super(in);
        programId = in.readString();
        channelId = in.readString();
        lastId = in.readString();
    }

    public static final Creator<NewMessageListParams> CREATOR = new Creator<NewMessageListParams>() {
        @Override
        public NewMessageListParams createFromParcel(Parcel in) {
            return new NewMessageListParams(in);
        }

        @Override
        public NewMessageListParams[] newArray(int size) {
            return new NewMessageListParams[size];
        }
    };
}
