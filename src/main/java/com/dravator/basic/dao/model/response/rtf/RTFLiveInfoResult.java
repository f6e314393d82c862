/*
 * Extends the base reply with a channel name, a list of strings, a programme name and a share
 * address, and parcels them after the base fields in that order.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class RTFLiveInfoResult extends BaseResponse {

    private String channelName;
    private List<String> list;
    private String programName;
    private String shareUrl;

    public RTFLiveInfoResult() {
    }

    public String getChannelName() {
        return channelName;
    }

    public List<String> getList() {
        return list;
    }

    public String getProgramName() {
        return programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelName);
        // writeStringList writes a count and then each string; a null list is written as count -1.
        dest.writeStringList(list);
        dest.writeString(programName);
        dest.writeString(shareUrl);
    }

    protected RTFLiveInfoResult(Parcel in) {
        // The reads follow super(in) and mirror the write order: string, string list, string,
        // string.
        super(in);
        channelName = in.readString();
        // createStringArrayList returns null for a count of -1, so getList can be null after a
        // round trip; an empty list stays empty.
        list = in.createStringArrayList();
        programName = in.readString();
        shareUrl = in.readString();
    }

    public static final Creator<RTFLiveInfoResult> CREATOR = new Creator<RTFLiveInfoResult>() {
        @Override
        public RTFLiveInfoResult createFromParcel(Parcel in) {
            return new RTFLiveInfoResult(in);
        }

        @Override
        public RTFLiveInfoResult[] newArray(int size) {
            return new RTFLiveInfoResult[size];
        }
    };
}
