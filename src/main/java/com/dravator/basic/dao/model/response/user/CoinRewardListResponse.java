/*
 * Parcelable response that adds no fields to BaseResponse. Writing and reading each delegate only
 * to the base class, so they cannot fall out of step.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CoinRewardListResponse extends BaseResponse {

    public CoinRewardListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CoinRewardListResponse(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel builds through the protected constructor; newArray sizes arrays for typed
     * reads.
     */
    public static final Creator<CoinRewardListResponse> CREATOR = new Creator<CoinRewardListResponse>() {
        @Override
        public CoinRewardListResponse createFromParcel(Parcel in) {
            return new CoinRewardListResponse(in);
        }

        @Override
        public CoinRewardListResponse[] newArray(int size) {
            return new CoinRewardListResponse[size];
        }
    };
}
