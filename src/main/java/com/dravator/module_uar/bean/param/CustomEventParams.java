/*
 * Parameters for reporting a custom event, parcelled after the UarBaseParams fields. They cover
 * event and channel identity, app and user ids, start and end times, source, remark and a nested
 * CustomEventItemInfo. writeToParcel and CREATOR keep one field order, and the constants pair
 * fixed channel ids with their display names.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

/**
 * 自定义事件上报接口
 */
public class CustomEventParams extends UarBaseParams {
    public String eventId;//事件id
    public String eventName;//事件名称
    public String channelId;//频道id
    public String channelName;//频道名称
    public String appId;//app id
    public String userId;//用户id
    /**
     * Times are kept as text, so their format is not enforced when parcelling.
     */
    public String startTime;//时间戳 yyyy-MM-dd HH:mm:ss
    public String endTime;//yyyy-MM-dd HH:mm:ss
    public String source;//捕获源 android
    public String remark;//备注信息
    public CustomEventItemInfo itemInfo;//条目信息

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.eventId);
        dest.writeString(this.eventName);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.source);
        dest.writeString(this.remark);
        // itemInfo goes last as a nested Parcelable; if it is null, readParcelable gives back
        // null.
        dest.writeParcelable(this.itemInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Each id constant is paired with the name constant after it, and the ids are used only as the
     * literal strings given here.
     */
    public static final String HEALTH_ID = "564ecf16154e443d9d7c6a7cf498d50a";//健康有约id
    public static final String HEALTH_NAME = "健康有约";//健康有约名称

    public static final String GARBAGE_ID = "e56cbc3ea68c4bf8ba638010344dbb51";//垃圾分类id
    public static final String GARBAGE_NAME = "垃圾分类";//垃圾分类名称

    public static final String SURROUNDING_SERVER_ID = "b1445bdb74c641c5bcaae5bc56d4b982";//周边服务id
    public static final String SURROUNDING_SERVER_NAME = "周边服务";//周边服务名称


    public CustomEventParams(Parcel in) {
        super(in);

    }

    public static final Creator<CustomEventParams> CREATOR = new Creator<CustomEventParams>() {
        @Override
        public CustomEventParams createFromParcel(Parcel in) {
            // Base fields are read inside the constructor, then the ten strings in write order.
            // itemInfo comes last and is read with CustomEventItemInfo's class loader so its
            // CREATOR can be found.
            CustomEventParams customEventParams = new CustomEventParams(in);
            customEventParams.eventId = in.readString();
            customEventParams.eventName = in.readString();
            customEventParams.channelId = in.readString();
            customEventParams.channelName = in.readString();
            customEventParams.appId = in.readString();
            customEventParams.userId = in.readString();
            customEventParams.startTime = in.readString();
            customEventParams.endTime = in.readString();
            customEventParams.source = in.readString();
            customEventParams.remark = in.readString();
            customEventParams.itemInfo = in.readParcelable(CustomEventItemInfo.class.getClassLoader());
            return customEventParams;
        }

        @Override
        public CustomEventParams[] newArray(int size) {
            return new CustomEventParams[size];
        }
    };
}
