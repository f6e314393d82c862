/*
 * No fields beyond BaseResponse; both parceling directions delegate to the superclass, so nothing
 * here can fall out of order.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RewardGiftRankResponse extends BaseResponse {

    public RewardGiftRankResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RewardGiftRankResponse(Parcel in) {
        super(in);
    }

    /**
     * Android reads this static field to unmarshal the class; createFromParcel wraps the protected
     * constructor and newArray allocates arrays.
     */
    public static final Creator<RewardGiftRankResponse> CREATOR = new Creator<RewardGiftRankResponse>() {
        @Override
        public RewardGiftRankResponse createFromParcel(Parcel in) {
            return new RewardGiftRankResponse(in);
        }

        @Override
        public RewardGiftRankResponse[] newArray(int size) {
            return new RewardGiftRankResponse[size];
        }
    };
}
