/*
 * Adds no fields of its own, so writeToParcel and the parcel constructor only call the superclass
 * versions. CREATOR rebuilds instances from a Parcel as CheckRegisterResponse, which keeps the
 * concrete type across the round trip.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CheckRegisterResponse extends BaseResponse {

    public CheckRegisterResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CheckRegisterResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CheckRegisterResponse> CREATOR = new Creator<CheckRegisterResponse>() {
        @Override
        public CheckRegisterResponse createFromParcel(Parcel in) {
            return new CheckRegisterResponse(in);
        }

        @Override
        public CheckRegisterResponse[] newArray(int size) {
            return new CheckRegisterResponse[size];
        }
    };
}
