/*
 * Adds one URL string, mediaIconUrl, to the shared response fields and parcels it after them, so
 * the base part of the stream is unchanged.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class UploadMediaIconUrlResponse extends BaseResponse {

    private String mediaIconUrl;

    public UploadMediaIconUrlResponse() {
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mediaIconUrl);
    }

    /**
     * super(in) must run first because the base fields sit ahead of mediaIconUrl in the parcel. A
     * null string written earlier reads back as null.
     */
    protected UploadMediaIconUrlResponse(Parcel in) {
        super(in);
        mediaIconUrl = in.readString();
    }

    public static final Creator<UploadMediaIconUrlResponse> CREATOR = new Creator<UploadMediaIconUrlResponse>() {
        @Override
        public UploadMediaIconUrlResponse createFromParcel(Parcel in) {
            return new UploadMediaIconUrlResponse(in);
        }

        @Override
        public UploadMediaIconUrlResponse[] newArray(int size) {
            return new UploadMediaIconUrlResponse[size];
        }
    };
}
