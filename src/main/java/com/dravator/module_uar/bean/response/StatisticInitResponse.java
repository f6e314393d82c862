/*
 * Holds a statistics-initialization result of three strings and one status int, and moves it
 * through an Android Parcel in a fixed field order.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据采集初始化返回参数
 */

public class StatisticInitResponse implements Parcelable {
    public String appKey;
    public String deviceId;
    public String channelId;
    public int initStatus;


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appKey);
        dest.writeString(this.deviceId);
        dest.writeString(this.channelId);
        dest.writeInt(this.initStatus);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<StatisticInitResponse> CREATOR = new Creator<StatisticInitResponse>() {
        @Override
        public final StatisticInitResponse createFromParcel(Parcel source) {
            // Created through the implicit no-argument constructor; strings written as null come
            // back as null.
            StatisticInitResponse mStatisticInitResponse = new StatisticInitResponse();
            mStatisticInitResponse.appKey = source.readString();
            mStatisticInitResponse.deviceId = source.readString();
            mStatisticInitResponse.channelId = source.readString();
            mStatisticInitResponse.initStatus = source.readInt();
            return mStatisticInitResponse;
        }

        @Override
        public final StatisticInitResponse[] newArray(int size) {
            return new StatisticInitResponse[size];
        }
    };


}
