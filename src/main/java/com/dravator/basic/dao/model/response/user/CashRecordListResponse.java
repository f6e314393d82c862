/*
 * List-style response that declares no list or other field. Both parceling paths only forward to
 * BaseResponse, so the parceled data is exactly the base class's fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CashRecordListResponse extends BaseResponse {

    public CashRecordListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads back only what super.writeToParcel wrote; new fields must be added to both methods in
     * the same order.
     */
    protected CashRecordListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CashRecordListResponse> CREATOR = new Creator<CashRecordListResponse>() {
        @Override
        public CashRecordListResponse createFromParcel(Parcel in) {
            return new CashRecordListResponse(in);
        }

        @Override
        public CashRecordListResponse[] newArray(int size) {
            return new CashRecordListResponse[size];
        }
    };
}
