/*
 * Adds nothing to BaseResponse: writing to and reading from a Parcel both go straight to the base
 * class, so the parcel layout is whatever BaseResponse defines.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MySubsDateResponse extends BaseResponse {

    public MySubsDateResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MySubsDateResponse(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this public static CREATOR on the concrete class to rebuild a
     * MySubsDateResponse; without it the object could not be read back from a Parcel.
     */
    public static final Creator<MySubsDateResponse> CREATOR = new Creator<MySubsDateResponse>() {
        @Override
        public MySubsDateResponse createFromParcel(Parcel in) {
            return new MySubsDateResponse(in);
        }

        @Override
        public MySubsDateResponse[] newArray(int size) {
            return new MySubsDateResponse[size];
        }
    };
}
