/*
 * Declares no data of its own over BaseResponse; writing to and reading from a Parcel both hand
 * off to the base class unchanged.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class OnlineFansResponse extends BaseResponse {

    public OnlineFansResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected OnlineFansResponse(Parcel in) {
        super(in);
    }

    /**
     * Android uses this CREATOR to unmarshal the class, building each instance through the
     * protected Parcel constructor.
     */
    public static final Creator<OnlineFansResponse> CREATOR = new Creator<OnlineFansResponse>() {
        @Override
        public OnlineFansResponse createFromParcel(Parcel in) {
            return new OnlineFansResponse(in);
        }

        @Override
        public OnlineFansResponse[] newArray(int size) {
            return new OnlineFansResponse[size];
        }
    };
}
