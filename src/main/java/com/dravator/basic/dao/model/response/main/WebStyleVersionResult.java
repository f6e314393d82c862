/*
 * Parcelable BaseResponse carrying one string, v. writeToParcel writes the base part and then v.
 * The protected Parcel constructor reads them back in that order, and CREATOR hands unparcelling
 * to it. A null v survives the round trip as null, since writeString and readString both handle
 * null.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class WebStyleVersionResult extends BaseResponse {

    private String v;

    public WebStyleVersionResult() {
    }

    public String getV() {
        return v;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(v);
    }

    protected WebStyleVersionResult(Parcel in) {
        super(in);
        v = in.readString();
    }

    public static final Creator<WebStyleVersionResult> CREATOR = new Creator<WebStyleVersionResult>() {
        @Override
        public WebStyleVersionResult createFromParcel(Parcel in) {
            return new WebStyleVersionResult(in);
        }

        @Override
        public WebStyleVersionResult[] newArray(int size) {
            return new WebStyleVersionResult[size];
        }
    };
}
