/*
 * Parcelable BaseResponse subclass whose body holds nothing but parceling code, so its parcel form
 * is whatever the base class writes.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RechargePresetResponse extends BaseResponse {

    public RechargePresetResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RechargePresetResponse(Parcel in) {
        super(in);
    }

    /**
     * Android calls createFromParcel to get an instance back from a Parcel, through the protected
     * constructor.
     */
    public static final Creator<RechargePresetResponse> CREATOR = new Creator<RechargePresetResponse>() {
        @Override
        public RechargePresetResponse createFromParcel(Parcel in) {
            return new RechargePresetResponse(in);
        }

        @Override
        public RechargePresetResponse[] newArray(int size) {
            return new RechargePresetResponse[size];
        }
    };
}
