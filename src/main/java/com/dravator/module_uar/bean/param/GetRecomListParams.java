/*
 * Carries the parameters of a recommendation-list request across Android Parcels. On write, the
 * inherited UarBaseParams fields go first, then the seven strings, the page size, two flags and
 * the exclusion list. CREATOR reverses this: the Parcel constructor consumes the base fields, then
 * the subclass fields are read in the same order. Any added field must be written and read at the
 * same position, or every later value shifts.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class GetRecomListParams extends UarBaseParams {


    public String channelId;
    public String newsId;
    public String userId;
    public String deviceId;
    public String appVersion2;
    public String sessionId;
    public String requestTag;
    public int pageSize;
    public boolean loadMore;
    public boolean includeTop;
    /**
     * Raw list written with writeList, so each element goes through Parcel.writeValue and must be
     * a type the Parcel can encode.
     */
    public List excludeIds;


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.newsId);
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.appVersion2);
        dest.writeString(this.sessionId);
        dest.writeString(this.requestTag);
        dest.writeInt(this.pageSize);
        // Booleans travel as one byte each: true becomes 1 and false becomes 0.
        dest.writeByte(this.loadMore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.includeTop ? (byte) 1 : (byte) 0);
        dest.writeList(this.excludeIds);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads only the base-class fields. CREATOR fills the fields declared here afterwards, so this
     * constructor alone leaves them at their defaults.
     */
    public GetRecomListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetRecomListParams> CREATOR = new Creator<GetRecomListParams>() {
        @Override
        public GetRecomListParams createFromParcel(Parcel source) {
            GetRecomListParams params = new GetRecomListParams(source);
            params.channelId = source.readString();
            params.newsId = source.readString();
            params.userId = source.readString();
            params.deviceId = source.readString();
            params.appVersion2 = source.readString();
            params.sessionId = source.readString();
            params.requestTag = source.readString();
            params.pageSize = source.readInt();
            // Any non-zero byte reads back as true, not only 1.
            params.loadMore = source.readByte() != 0;
            params.includeTop = source.readByte() != 0;
            // readList appends into an existing list, so a fresh ArrayList is created first;
            // elements are resolved with the class loader of ExcludeIdsBean.
            params.excludeIds = new ArrayList<>();
            source.readList(params.excludeIds, ExcludeIdsBean.class.getClassLoader());
            return params;
        }

        @Override
        public GetRecomListParams[] newArray(int size) {
            return new GetRecomListParams[size];
        }
    };

    public static class ExcludeIdsBean {
    }
}
