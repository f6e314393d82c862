/*
 * Holds one advert picture entry as a ratio string and a URL, parceled as two strings in that
 * order. AdvertBean rebuilds its picList from these beans through CREATOR.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertFileBean implements Parcelable {

    private String ratio;
    private String url;

    public AdvertFileBean() {
    }

    public String getRatio() {
        return ratio;
    }

    public String getUrl() {
        return url;
    }

    /**
     * ratio is written before url, and the Parcel constructor reads them in the same order;
     * swapping the order on one side only would exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ratio);
        dest.writeString(url);
    }

    protected AdvertFileBean(Parcel in) {
        ratio = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertFileBean> CREATOR = new Creator<AdvertFileBean>() {
        @Override
        public AdvertFileBean createFromParcel(Parcel in) {
            return new AdvertFileBean(in);
        }

        @Override
        public AdvertFileBean[] newArray(int size) {
            return new AdvertFileBean[size];
        }
    };
}
