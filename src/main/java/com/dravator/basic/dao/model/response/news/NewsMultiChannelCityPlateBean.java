/*
 * Parcelable wrapper around a single String id that is read through getId. There is no setter, and
 * within this class only the Parcel constructor assigns id.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsMultiChannelCityPlateBean implements Parcelable {

    private String id;

    public NewsMultiChannelCityPlateBean() {
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so an absent id survives the
        // round trip unchanged.
        dest.writeString(id);
    }

    protected NewsMultiChannelCityPlateBean(Parcel in) {
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsMultiChannelCityPlateBean> CREATOR = new Creator<NewsMultiChannelCityPlateBean>() {
        @Override
        public NewsMultiChannelCityPlateBean createFromParcel(Parcel in) {
            return new NewsMultiChannelCityPlateBean(in);
        }

        @Override
        public NewsMultiChannelCityPlateBean[] newArray(int size) {
            return new NewsMultiChannelCityPlateBean[size];
        }
    };
}
