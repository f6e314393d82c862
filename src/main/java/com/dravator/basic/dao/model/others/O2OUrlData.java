/*
 * Response object that adds one url string to BaseResponse and keeps Parcelable support by writing
 * and reading it after the parent's fields.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class O2OUrlData extends BaseResponse {

    private String url;

    public O2OUrlData() {
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and url goes last; the Parcel constructor reads them back
        // in that same order.
        super.writeToParcel(dest, flags);
        dest.writeString(url);
    }

    protected O2OUrlData(Parcel in) {
        super(in);
        url = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild an O2OUrlData from a Parcel.
     */
    public static final Creator<O2OUrlData> CREATOR = new Creator<O2OUrlData>() {
        @Override
        public O2OUrlData createFromParcel(Parcel in) {
            return new O2OUrlData(in);
        }

        @Override
        public O2OUrlData[] newArray(int size) {
            return new O2OUrlData[size];
        }
    };
}
