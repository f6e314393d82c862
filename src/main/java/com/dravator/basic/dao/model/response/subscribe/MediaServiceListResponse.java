/*
 * Carries only the inherited base fields through a Parcel; writeToParcel and the Parcel
 * constructor just delegate to the base class.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaServiceListResponse extends BaseResponse {

    public MediaServiceListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MediaServiceListResponse(Parcel in) {
        super(in);
    }

    /**
     * The Parcel framework needs this public static field to rebuild the object as this subclass
     * type.
     */
    public static final Creator<MediaServiceListResponse> CREATOR = new Creator<MediaServiceListResponse>() {
        @Override
        public MediaServiceListResponse createFromParcel(Parcel in) {
            return new MediaServiceListResponse(in);
        }

        @Override
        public MediaServiceListResponse[] newArray(int size) {
            return new MediaServiceListResponse[size];
        }
    };
}
