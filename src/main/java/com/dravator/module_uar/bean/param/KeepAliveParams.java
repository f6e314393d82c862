/*
 * Parcelable keep-alive parameters: the base UarBaseParams fields followed by user, device,
 * session and version strings and an interval in milliseconds. The base fields are written and
 * read first, then the five own fields in one fixed order.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class KeepAliveParams extends UarBaseParams {

    public String userId;
    public String deviceId;
    public String sessionId;
    public String appVersion4;
    /**
     * Written with writeLong and read with readLong, so the full 64-bit value survives the round
     * trip.
     */
    public long intervalMillis;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.sessionId);
        dest.writeString(this.appVersion4);
        dest.writeLong(this.intervalMillis);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public KeepAliveParams() {
    }

    /**
     * Reads just the base fields; CREATOR reads the five fields declared here right after.
     */
    public KeepAliveParams(Parcel in) {
        super(in);
    }

    public static final Creator<KeepAliveParams> CREATOR = new Creator<KeepAliveParams>() {
        @Override
        public KeepAliveParams createFromParcel(Parcel source) {
            KeepAliveParams params = new KeepAliveParams(source);
            params.userId = source.readString();
            params.deviceId = source.readString();
            params.sessionId = source.readString();
            params.appVersion4 = source.readString();
            params.intervalMillis = source.readLong();
            return params;
        }

        @Override
        public KeepAliveParams[] newArray(int size) {
            return new KeepAliveParams[size];
        }
    };
}
