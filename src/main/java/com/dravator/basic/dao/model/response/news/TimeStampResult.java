package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeStampResult implements Parcelable {

    public TimeStampResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected TimeStampResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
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
