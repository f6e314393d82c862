/*
 * Parcelable response that adds no fields of its own: writeToParcel and the Parcel constructor
 * both defer to BaseResponse, so fields are read back in the order the base writes them, and
 * CREATOR is the factory Android uses to rebuild instances and arrays from a Parcel.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonResponse extends BaseResponse {

    public static final Parcelable.Creator<CommonResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public CommonResponse createFromParcel(Parcel source) {
            return new CommonResponse(source);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };

    public CommonResponse() {
    }

    public CommonResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
