package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device part of a login behaviour report; the app sends none of its fields yet.
 */
public class DevInfoBean implements Parcelable {

    public DevInfoBean() {
    }

    protected DevInfoBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DevInfoBean> CREATOR = new Creator<DevInfoBean>() {
        @Override
        public DevInfoBean createFromParcel(Parcel in) {
            return new DevInfoBean(in);
        }

        @Override
        public DevInfoBean[] newArray(int size) {
            return new DevInfoBean[size];
        }
    };
}
