/*
 * Parcelable push-news parameters: the base UarBaseParams fields, then six strings, a status int
 * and a timestamp. super.writeToParcel writes the base fields first and the Parcel constructor
 * reads them first. CREATOR then reads the own fields in the order writeToParcel writes them.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class PushNewsParams extends UarBaseParams {

    /**
     * Two status codes, 1 and 2. pushStatus is parcelled as a plain int, so it carries whatever
     * value was assigned to it.
     */
    public static final int LAUNCHING = 1;
    public static final int LAUNCHED = 2;

    public String newsId;

    public String title;

    public String channelId;

    public String userId;

    public String deviceId;

    public String appVersion5;

    public int pushStatus;

    public long timestamp;


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.newsId);
        dest.writeString(this.title);
        dest.writeString(this.channelId);
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.appVersion5);
        dest.writeInt(this.pushStatus);
        dest.writeLong(this.timestamp);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Runs the base no-arg constructor, which sets appVersion from Utils; the own fields start as
     * null or 0.
     */
    public PushNewsParams() {
    }

    public PushNewsParams(Parcel in) {
        super(in);
    }

    public static final Creator<PushNewsParams> CREATOR = new Creator<PushNewsParams>() {
        @Override
        public PushNewsParams createFromParcel(Parcel source) {
            // The base fields come off the parcel here, before the eight fields read below.
            PushNewsParams params = new PushNewsParams(source);
            params.newsId = source.readString();
            params.title = source.readString();
            params.channelId = source.readString();
            params.userId = source.readString();
            params.deviceId = source.readString();
            params.appVersion5 = source.readString();
            params.pushStatus = source.readInt();
            params.timestamp = source.readLong();
            return params;
        }

        @Override
        public PushNewsParams[] newArray(int size) {
            return new PushNewsParams[size];
        }
    };
}
