/*
 * Packages three optional strings, programId, channelId and content, into the inherited query map
 * and a Parcel. Setters fill them in any order before getMap is called. The Parcel write and read
 * sides share the fixed order programId, channelId, content, after the base data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddRTFCommandParams extends BaseParam {

    private String programId;
    private String channelId;
    private String content;

    public AddRTFCommandParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go in first. Each non-null field is then put, replacing any base entry with
        // the same key, and null fields are skipped.
        super.getMap();
        if (programId != null) {
            map.put("programId", programId);
        }
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        if (content != null) {
            map.put("content", content);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Any reordering here must be repeated in the constructor. Otherwise content and the ids
        // would be read into the wrong fields without any error.
        dest.writeString(programId);
        dest.writeString(channelId);
        dest.writeString(content);
    }

    protected AddRTFCommandParams(Parcel in) {
        super(in);
        programId = in.readString();
        channelId = in.readString();
        content = in.readString();
    }

    public static final Creator<AddRTFCommandParams> CREATOR = new Creator<AddRTFCommandParams>() {
        @Override
        public AddRTFCommandParams createFromParcel(Parcel in) {
            return new AddRTFCommandParams(in);
        }

        @Override
        public AddRTFCommandParams[] newArray(int size) {
            return new AddRTFCommandParams[size];
        }
    };
}
