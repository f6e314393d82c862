/*
 * Query for a page of media entries by app, media id, channel and keyword. Unlike the other
 * parameter classes here, it reads all of its own fields inside the Parcel constructor, so CREATOR
 * only calls that constructor.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class GetMediaListParams extends UarBaseParams {
    public String appId;//应用id
    public String mediaId;//媒体号id
    public String channelId;//频道id
    public String keyword;//关键字
    public int pageNum;//页数
    /**
     * Final and assigned only in the constructor, so the page size comes from the Parcel and
     * cannot change afterwards.
     */
    public final int pageSize;
    public String sortType;//0 倒序 1 正序

    public GetMediaListParams(Parcel in) {
        super(in);
        // Reads start right after super(in) and follow writeToParcel's order: four strings,
        // pageNum, pageSize, then sortType.
        appId = in.readString();
        mediaId = in.readString();
        channelId = in.readString();
        keyword = in.readString();
        pageNum = in.readInt();
        pageSize = in.readInt();
        sortType = in.readString();

    }

    public static final Creator<GetMediaListParams> CREATOR = new Creator<GetMediaListParams>() {
        @Override
        public GetMediaListParams createFromParcel(Parcel in) {
            return new GetMediaListParams(in);
        }

        @Override
        public GetMediaListParams[] newArray(int size) {
            return new GetMediaListParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appId);
        dest.writeString(this.mediaId);
        dest.writeString(this.channelId);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.sortType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
