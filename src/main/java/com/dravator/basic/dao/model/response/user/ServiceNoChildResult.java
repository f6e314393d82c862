/*
 * Has no fields beyond BaseResponse. Its Parcelable support only forwards to the parent, so the
 * parcel carries just the parent's data.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ServiceNoChildResult extends BaseResponse {

    public ServiceNoChildResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ServiceNoChildResult(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel routes to the protected constructor, and newArray allocates a null-filled
     * array of the requested length.
     */
    public static final Creator<ServiceNoChildResult> CREATOR = new Creator<ServiceNoChildResult>() {
        @Override
        public ServiceNoChildResult createFromParcel(Parcel in) {
            return new ServiceNoChildResult(in);
        }

        @Override
        public ServiceNoChildResult[] newArray(int size) {
            return new ServiceNoChildResult[size];
        }
    };
}
