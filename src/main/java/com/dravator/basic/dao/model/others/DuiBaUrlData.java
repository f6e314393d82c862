/*
 * Response object that adds one baseUrl string to BaseResponse and keeps Parcelable support by
 * writing and reading that string after the parent's fields.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class DuiBaUrlData extends BaseResponse {

    private String baseUrl;

    public DuiBaUrlData() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and baseUrl goes last; the Parcel constructor below reads
        // in the same order, or the values would shift.
        super.writeToParcel(dest, flags);
        dest.writeString(baseUrl);
    }

    protected DuiBaUrlData(Parcel in) {
        super(in);
        baseUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild a DuiBaUrlData from a Parcel and to size
     * arrays of it.
     */
    public static final Creator<DuiBaUrlData> CREATOR = new Creator<DuiBaUrlData>() {
        @Override
        public DuiBaUrlData createFromParcel(Parcel in) {
            return new DuiBaUrlData(in);
        }

        @Override
        public DuiBaUrlData[] newArray(int size) {
            return new DuiBaUrlData[size];
        }
    };
}
