/*
 * Carries only the base reply's data under its own type; both parcel methods delegate to
 * BaseResponse.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class StationInfoResponse extends BaseResponse {

    public StationInfoResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reached through CREATOR; because writeToParcel writes nothing beyond the base, reading stops
     * after super(in) and the parcel stays aligned.
     */
    protected StationInfoResponse(Parcel in) {
        super(in);
    }

    public static final Creator<StationInfoResponse> CREATOR = new Creator<StationInfoResponse>() {
        @Override
        public StationInfoResponse createFromParcel(Parcel in) {
            return new StationInfoResponse(in);
        }

        @Override
        public StationInfoResponse[] newArray(int size) {
            return new StationInfoResponse[size];
        }
    };
}
