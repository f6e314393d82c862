/*
 * A Parcelable holder of one string, the sex code, written to and read from the parcel as a single
 * string.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested request part. Sex is the user's sex code as the account gives it.
 */
public class DetailBean implements Parcelable {
    public String sex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field written, matched by the single readString in createFromParcel.
        dest.writeString(this.sex);
    }

    public static final Parcelable.Creator<DetailBean> CREATOR = new Parcelable.Creator<DetailBean>() {
        @Override
        public DetailBean createFromParcel(Parcel source) {
            DetailBean bean = new DetailBean();
            bean.sex = source.readString();
            return bean;
        }

        @Override
        public DetailBean[] newArray(int size) {
            return new DetailBean[size];
        }
    };
}
