package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertChannelBean implements Parcelable {

    private String channelId;
    private String channelStation;
    private String priority;
    private int sort;

    public AdvertChannelBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelStation() {
        return channelStation;
    }

    public String getPriority() {
        return priority;
    }

    public int getSort() {
        return sort;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelStation);
        dest.writeString(priority);
        dest.writeInt(sort);
    }

    protected AdvertChannelBean(Parcel in) {
        channelId = in.readString();
        channelStation = in.readString();
        priority = in.readString();
        sort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertChannelBean> CREATOR = new Creator<AdvertChannelBean>() {
        @Override
        public AdvertChannelBean createFromParcel(Parcel in) {
            return new AdvertChannelBean(in);
        }

        @Override
        public AdvertChannelBean[] newArray(int size) {
            return new AdvertChannelBean[size];
        }
    };
}
