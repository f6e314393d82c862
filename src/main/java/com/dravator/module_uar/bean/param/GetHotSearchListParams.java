/*
 * Asks for up to limit hot-search entries for an app and channel, parcelled after the
 * UarBaseParams fields.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class GetHotSearchListParams extends UarBaseParams {
    public String appId;//app会话id
    public String channelId;//频道会话id
    /**
     * An int, so if never set it is sent as 0.
     */
    public int limit;//需要拿到的数据个数

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(this.appId);
        dest.writeString(this.channelId);
        dest.writeInt(this.limit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetHotSearchListParams(Parcel in) {
        super(in );
    }

    public static final Creator<GetHotSearchListParams> CREATOR = new Creator<GetHotSearchListParams>() {
        @Override
        public GetHotSearchListParams createFromParcel(Parcel in) {
            // appId, channelId and limit are read back in write order, after the constructor has
            // consumed the base part.
            GetHotSearchListParams getHotSearchListParams = new GetHotSearchListParams(in);
            getHotSearchListParams.appId = in.readString();
            getHotSearchListParams.channelId = in.readString();
            getHotSearchListParams.limit = in.readInt();
            return getHotSearchListParams;
        }

        @Override
        public GetHotSearchListParams[] newArray(int size) {
            return new GetHotSearchListParams[size];
        }
    };
}
