/*
 * Parcelable response declaring no fields beyond BaseResponse. writeToParcel and the Parcel
 * constructor each call only the base implementation, keeping the two in the same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CashRewardListResponse extends BaseResponse {

    public CashRewardListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CashRewardListResponse(Parcel in) {
        super(in);
    }

    /**
     * Creator used by Parcel readers. createFromParcel defers to the protected constructor, and
     * newArray allocates arrays of the requested size.
     */
    public static final Creator<CashRewardListResponse> CREATOR = new Creator<CashRewardListResponse>() {
        @Override
        public CashRewardListResponse createFromParcel(Parcel in) {
            return new CashRewardListResponse(in);
        }

        @Override
        public CashRewardListResponse[] newArray(int size) {
            return new CashRewardListResponse[size];
        }
    };
}
