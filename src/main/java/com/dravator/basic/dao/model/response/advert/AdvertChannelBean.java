/*
 * Holds one channel placement for an advert: a channel id with a station number, a priority flag
 * and a sort value. It travels through Android Parcels, and AdvertBean rebuilds its channelList
 * from these beans through CREATOR. The four fields have no setters and are written and read in
 * the same order.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertChannelBean implements Parcelable {

    private String channelId;
    private int channelStation;
    private boolean priority;
    private int sort;

    public AdvertChannelBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChannelStation() {
        return channelStation;
    }

    public boolean getPriority() {
        return priority;
    }

    public int getSort() {
        return sort;
    }

    /**
     * The boolean is one byte between two ints. The reader takes it at the same position with
     * readByte, or sort would come back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeInt(channelStation);
        dest.writeByte(priority ? (byte) 1 : (byte) 0);
        dest.writeInt(sort);
    }

    protected AdvertChannelBean(Parcel in) {
        channelId = in.readString();
        channelStation = in.readInt();
        priority = in.readByte() != 0;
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
