/*
 * Declares nothing beyond BaseResponse, so parceling is whatever the base class writes and reads,
 * unchanged by this class.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ShopListResponse extends BaseResponse {

    public ShopListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ShopListResponse(Parcel in) {
        super(in);
    }

    /**
     * Android's required Parcelable factory; each createFromParcel call reads from the parcel's
     * current position.
     */
    public static final Creator<ShopListResponse> CREATOR = new Creator<ShopListResponse>() {
        @Override
        public ShopListResponse createFromParcel(Parcel in) {
            return new ShopListResponse(in);
        }

        @Override
        public ShopListResponse[] newArray(int size) {
            return new ShopListResponse[size];
        }
    };
}
