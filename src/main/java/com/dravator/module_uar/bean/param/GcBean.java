/*
 * Parcelable latitude and longitude pair.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class GcBean implements Parcelable {

    public double latitude;
    public double longitude;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<GcBean> CREATOR = new Creator<GcBean>() {
        @Override
        public GcBean createFromParcel(Parcel in) {
            // Latitude is read before longitude, as written. Because both are doubles, swapping
            // the reads would silently exchange the coordinates.
            GcBean gcBean = new GcBean();
            gcBean.latitude = in.readDouble();
            gcBean.longitude = in.readDouble();
            return gcBean;
        }

        @Override
        public GcBean[] newArray(int size) {
            return new GcBean[size];
        }
    };
}
