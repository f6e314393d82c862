/*
 * Parcelable response that adds no fields of its own: writeToParcel and the Parcel constructor
 * both defer to BaseResponse2, so fields are read back in the order the base writes them, and
 * CREATOR is the factory Android uses to rebuild instances and arrays from a Parcel.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonResponse2 extends BaseResponse2 {

    public static final Parcelable.Creator<CommonResponse2> CREATOR = new Parcelable.Creator() {
        @Override
        public CommonResponse2 createFromParcel(Parcel source) {
            return new CommonResponse2(source);
        }

        @Override
        public CommonResponse2[] newArray(int size) {
            return new CommonResponse2[size];
        }
    };

    public CommonResponse2() {
    }

    public CommonResponse2(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
