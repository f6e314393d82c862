/*
 * Adds no state to the shared response type. Both parceling directions pass straight to the base
 * class, so the stream holds only base fields.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class UserImInfoResponse extends BaseResponse {

    public UserImInfoResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected UserImInfoResponse(Parcel in) {
        super(in);
    }

    /**
     * Gives the platform a factory for this subclass and for typed arrays of it.
     */
    public static final Creator<UserImInfoResponse> CREATOR = new Creator<UserImInfoResponse>() {
        @Override
        public UserImInfoResponse createFromParcel(Parcel in) {
            return new UserImInfoResponse(in);
        }

        @Override
        public UserImInfoResponse[] newArray(int size) {
            return new UserImInfoResponse[size];
        }
    };
}
