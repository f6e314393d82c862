/*
 * Declares no fields beyond BaseResponse, so a parcelled instance holds only the base data;
 * CREATOR rebuilds it as this subtype.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class StationListResponse extends BaseResponse {

    public StationListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected StationListResponse(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel calls the protected constructor below, and newArray lets Parcel build
     * arrays of StationListResponse when reading typed arrays.
     */
    public static final Creator<StationListResponse> CREATOR = new Creator<StationListResponse>() {
        @Override
        public StationListResponse createFromParcel(Parcel in) {
            return new StationListResponse(in);
        }

        @Override
        public StationListResponse[] newArray(int size) {
            return new StationListResponse[size];
        }
    };
}
