/*
 * Response type with no own state. Parceling delegates fully to BaseResponse in both directions,
 * so a round trip preserves just the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CashRecordResponse extends BaseResponse {

    public CashRecordResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * super(in) must stay the first read so the base fields come off the Parcel before anything a
     * subclass might add.
     */
    protected CashRecordResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CashRecordResponse> CREATOR = new Creator<CashRecordResponse>() {
        @Override
        public CashRecordResponse createFromParcel(Parcel in) {
            return new CashRecordResponse(in);
        }

        @Override
        public CashRecordResponse[] newArray(int size) {
            return new CashRecordResponse[size];
        }
    };
}
