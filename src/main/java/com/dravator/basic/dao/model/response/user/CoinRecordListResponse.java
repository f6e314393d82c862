/*
 * List-style response with no fields of its own. Parceling passes straight through to BaseResponse
 * both ways, so the parceled form equals the base class's.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CoinRecordListResponse extends BaseResponse {

    public CoinRecordListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Mirrors writeToParcel: only the base fields are read, through super(in).
     */
    protected CoinRecordListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CoinRecordListResponse> CREATOR = new Creator<CoinRecordListResponse>() {
        @Override
        public CoinRecordListResponse createFromParcel(Parcel in) {
            return new CoinRecordListResponse(in);
        }

        @Override
        public CoinRecordListResponse[] newArray(int size) {
            return new CoinRecordListResponse[size];
        }
    };
}
