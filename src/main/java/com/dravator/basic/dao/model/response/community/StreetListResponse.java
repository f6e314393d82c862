/*
 * Response type with no fields beyond BaseResponse; its Parcelable code just passes through to the
 * base class.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class StreetListResponse extends BaseResponse {

    public StreetListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected StreetListResponse(Parcel in) {
        super(in);
    }

    /**
     * CREATOR rebuilds a StreetListResponse from a parcel through the protected constructor, and
     * newArray gives typed arrays.
     */
    public static final Creator<StreetListResponse> CREATOR = new Creator<StreetListResponse>() {
        @Override
        public StreetListResponse createFromParcel(Parcel in) {
            return new StreetListResponse(in);
        }

        @Override
        public StreetListResponse[] newArray(int size) {
            return new StreetListResponse[size];
        }
    };
}
