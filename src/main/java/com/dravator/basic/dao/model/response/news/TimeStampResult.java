/*
 * Carries one url string after BaseResponse's fields and moves it through a Parcel behind the base
 * data.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TimeStampResult extends BaseResponse {

    private String url;

    public TimeStampResult() {
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super goes first on both sides so the base fields form the same prefix on write and
        // read; url is the last value in the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(url);
    }

    protected TimeStampResult(Parcel in) {
        super(in);
        url = in.readString();
    }

    public static final Creator<TimeStampResult> CREATOR = new Creator<TimeStampResult>() {
        @Override
        public TimeStampResult createFromParcel(Parcel in) {
            return new TimeStampResult(in);
        }

        @Override
        public TimeStampResult[] newArray(int size) {
            return new TimeStampResult[size];
        }
    };
}
