/*
 * Describes an authorization record by audit reason, media icon URL, media name, modification time
 * and read status, and may nest a list of further records of the same type. Parceling writes the
 * superclass fields first, then this class's own fields in declaration order, with the nested list
 * placed between auditReason and mediaIconUrl.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AuthInfoResponse extends BaseResponse {
    public static final String STATUS_UNREAD = "status_unread";

    private String auditReason;
    private List<AuthInfoResponse> list;
    private String mediaIconUrl;
    private String mediaName;
    private String modifyTime;
    private String readStatus;

    public AuthInfoResponse() {
    }

    public String getAuditReason() {
        return auditReason;
    }

    public List<AuthInfoResponse> getList() {
        return list;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(auditReason);
        dest.writeTypedList(list);
        dest.writeString(mediaIconUrl);
        dest.writeString(mediaName);
        dest.writeString(modifyTime);
        dest.writeString(readStatus);
    }

    protected AuthInfoResponse(Parcel in) {
        super(in);
        auditReason = in.readString();
        // The nested list is read with this class's own CREATOR, so each child runs this same
        // constructor and reads its own nested list in turn. A null list at any level ends that
        // branch as null.
        list = in.createTypedArrayList(CREATOR);
        mediaIconUrl = in.readString();
        mediaName = in.readString();
        modifyTime = in.readString();
        readStatus = in.readString();
    }

    public static final Creator<AuthInfoResponse> CREATOR = new Creator<AuthInfoResponse>() {
        @Override
        public AuthInfoResponse createFromParcel(Parcel in) {
            return new AuthInfoResponse(in);
        }

        @Override
        public AuthInfoResponse[] newArray(int size) {
            return new AuthInfoResponse[size];
        }
    };
}
