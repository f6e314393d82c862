/*
 * Has no fields beyond BaseResponse. Its Parcelable code passes straight to the parent, so the
 * parcel layout is exactly BaseResponse's.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PayResponse extends BaseResponse {

    public PayResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PayResponse(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel hands the parcel to the protected constructor, which reads only the
     * parent's data. newArray gives a null-filled array of the requested size.
     */
    public static final Creator<PayResponse> CREATOR = new Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel in) {
            return new PayResponse(in);
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };
}
