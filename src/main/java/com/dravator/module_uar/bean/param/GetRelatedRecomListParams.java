/*
 * Parcelable parameters for a related-recommendation request: the base UarBaseParams fields, five
 * strings, a page size and an exclusion list. writeToParcel calls super first and CREATOR calls
 * the Parcel constructor first, so on both sides the base fields precede the subclass fields. The
 * two sequences must stay aligned field for field.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class GetRelatedRecomListParams extends UarBaseParams {


    public String newsId;
    public String channelId;
    public String userId;
    public String deviceId;
    public String appVersion3;
    public int pageSize;
    public List excludeIds;


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.newsId);
        dest.writeString(this.channelId);
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.appVersion3);
        dest.writeInt(this.pageSize);
        dest.writeList(this.excludeIds);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Goes through the base no-arg constructor, so appVersion is set from Utils while the fields
     * here start as null or 0.
     */
    public GetRelatedRecomListParams() {
    }

    /**
     * Consumes only appVersion, requestId and behavior; CREATOR reads the remaining seven fields.
     */
    public GetRelatedRecomListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetRelatedRecomListParams> CREATOR = new Creator<GetRelatedRecomListParams>() {
        @Override
        public GetRelatedRecomListParams createFromParcel(Parcel source) {
            GetRelatedRecomListParams params = new GetRelatedRecomListParams(source);
            params.newsId = source.readString();
            params.channelId = source.readString();
            params.userId = source.readString();
            params.deviceId = source.readString();
            params.appVersion3 = source.readString();
            params.pageSize = source.readInt();
            // Must exist before the call, because readList appends the parcelled elements into it.
            params.excludeIds = new ArrayList<>();
            source.readList(params.excludeIds, ExcludeIdsBean.class.getClassLoader());
            return params;
        }

        @Override
        public GetRelatedRecomListParams[] newArray(int size) {
            return new GetRelatedRecomListParams[size];
        }
    };

    public static class ExcludeIdsBean {
    }
}
