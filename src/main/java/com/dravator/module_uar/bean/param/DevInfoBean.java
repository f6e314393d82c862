/*
 * A Parcelable with no fields: writeToParcel writes nothing, and createFromParcel reads nothing
 * and returns a new empty bean.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested request part.
 */
public class DevInfoBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<DevInfoBean> CREATOR = new Parcelable.Creator<DevInfoBean>() {
        @Override
        public DevInfoBean createFromParcel(Parcel source) {
            DevInfoBean bean = new DevInfoBean();
            return bean;
        }

        @Override
        public DevInfoBean[] newArray(int size) {
            return new DevInfoBean[size];
        }
    };
}
