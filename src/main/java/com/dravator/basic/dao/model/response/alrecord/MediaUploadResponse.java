/*
 * Holds no data beyond BaseResponse; writeToParcel and the Parcel constructor only call super, so
 * the parcel layout is the base one.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaUploadResponse extends BaseResponse {

    public MediaUploadResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MediaUploadResponse(Parcel in) {
        super(in);
    }

    /**
     * Android calls this factory to recreate the type from a Parcel; newArray only allocates.
     */
    public static final Creator<MediaUploadResponse> CREATOR = new Creator<MediaUploadResponse>() {
        @Override
        public MediaUploadResponse createFromParcel(Parcel in) {
            return new MediaUploadResponse(in);
        }

        @Override
        public MediaUploadResponse[] newArray(int size) {
            return new MediaUploadResponse[size];
        }
    };
}
