/*
 * Holds only what BaseResponse holds, and its Parcel round trip is the base class's own.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetUnitListResponse extends BaseResponse {

    public GetUnitListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetUnitListResponse(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR keeps the GetUnitListResponse type when an instance is rebuilt from a
     * Parcel.
     */
    public static final Creator<GetUnitListResponse> CREATOR = new Creator<GetUnitListResponse>() {
        @Override
        public GetUnitListResponse createFromParcel(Parcel in) {
            return new GetUnitListResponse(in);
        }

        @Override
        public GetUnitListResponse[] newArray(int size) {
            return new GetUnitListResponse[size];
        }
    };
}
