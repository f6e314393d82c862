/*
 * Adds the ad-slot id recPosId to the UarBaseParams fields and parcels it after them.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class CheckRecposidParams extends UarBaseParams {
    public String recPosId;//广告位id


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.recPosId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public CheckRecposidParams(Parcel in) {
        super(in);

    }

    public static final Creator<CheckRecposidParams> CREATOR = new Creator<CheckRecposidParams>() {
        @Override
        public CheckRecposidParams createFromParcel(Parcel in) {
            // The constructor lets the base class read its part first, and then recPosId is read.
            // This matches writeToParcel, which writes the base fields and then recPosId.
            CheckRecposidParams recposidParams = new CheckRecposidParams(in);
            recposidParams.recPosId = in.readString();
            return recposidParams;
        }

        @Override
        public CheckRecposidParams[] newArray(int size) {
            return new CheckRecposidParams[size];
        }
    };
}
