/*
 * Subclass of BaseResponse with no state of its own. writeToParcel and the Parcel constructor each
 * call only the parent, so both sides read and write just the parent's fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaySetResponse extends BaseResponse {

    public PaySetResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PaySetResponse(Parcel in) {
        super(in);
    }

    /**
     * Required static CREATOR for Android's Parcelable contract. It rebuilds instances through the
     * protected Parcel constructor and sizes arrays on request.
     */
    public static final Creator<PaySetResponse> CREATOR = new Creator<PaySetResponse>() {
        @Override
        public PaySetResponse createFromParcel(Parcel in) {
            return new PaySetResponse(in);
        }

        @Override
        public PaySetResponse[] newArray(int size) {
            return new PaySetResponse[size];
        }
    };
}
