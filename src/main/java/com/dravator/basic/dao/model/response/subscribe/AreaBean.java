package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaBean implements Parcelable {

    public AreaBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AreaBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
