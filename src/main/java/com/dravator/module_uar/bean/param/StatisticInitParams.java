/*
 * Parcelable holding the four strings needed to initialise statistics. It stands outside
 * UarBaseParams, so its parcel contains just these four values, written and read in the same
 * order.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description ：统计初始化实体类
 */

public class StatisticInitParams implements Parcelable {
    /**
     * 统计分析唯一标识
     */
    public String appKey;

    /**
     * 当前版本代码
     */
    public String appVersion;

    /**
     * 当前渠道号
     */
    public String channelId;

    /**
     * 当前设备ID
     */
    public String deviceId;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appKey);
        dest.writeString(this.appVersion);
        dest.writeString(this.channelId);
        dest.writeString(this.deviceId);
    }

    public static final Parcelable.Creator<StatisticInitParams> CREATOR = new Parcelable.Creator<StatisticInitParams>() {
        @Override
        public StatisticInitParams createFromParcel(Parcel source) {
            // The implicit no-arg constructor sets nothing. Each field is exactly the string read,
            // null included, and this appVersion is not taken from Utils as the base-class field
            // of the same name is.
            StatisticInitParams params = new StatisticInitParams();
            params.appKey = source.readString();
            params.appVersion = source.readString();
            params.channelId = source.readString();
            params.deviceId = source.readString();
            return params;
        }

        @Override
        public StatisticInitParams[] newArray(int size) {
            return new StatisticInitParams[size];
        }
    };
}
