/*
 * Query for a page of articles matching a hot-search keyword within an app and channel, with an
 * optional time window and a sort order. It is parcelled after the UarBaseParams fields.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class GetArticleListByHotSearchParams extends UarBaseParams {
    /**
     * keyword : String
     * appId : String
     * channelId : String
     * startTime : 2020-10-22 02:32
     * endTime : 2020-10-22 02:32
     * pageNum : 0
     * pageSize : 0
     * sortType : String
     */

    public String keyword;//搜索关键字
    public String appId;//app会话id
    public String channelId;//频道会话id
    public String startTime;//预留字段 yyyy-MM-dd HH:mm
    public String endTime;//预留字段 yyyy-MM-dd HH:mm
    /**
     * pageNum and pageSize are plain ints, so an unset page number or size is sent as 0.
     */
    public int pageNum;//页数
    public int pageSize;//页长
    /**
     * Held as a String, so the values are the texts "0" and "1", not ints.
     */
    public String sortType;//0:热度 1：发布时间

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(this.keyword);
        dest.writeString(this.appId);
        dest.writeString(this.channelId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.sortType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetArticleListByHotSearchParams(Parcel in) {
        super(in );
    }

    public static final Creator<GetArticleListByHotSearchParams> CREATOR = new Creator<GetArticleListByHotSearchParams>() {
        @Override
        public GetArticleListByHotSearchParams createFromParcel(Parcel in) {
            // Base fields come first via the constructor, then five strings, two ints and
            // sortType, matching the write sequence. Reading a String where an int was written
            // would shift every later field.
            GetArticleListByHotSearchParams getArticleListByHotSearchParams = new   GetArticleListByHotSearchParams(in);
            getArticleListByHotSearchParams.keyword = in.readString();
            getArticleListByHotSearchParams.appId = in.readString();
            getArticleListByHotSearchParams.channelId = in.readString();
            getArticleListByHotSearchParams.startTime = in.readString();
            getArticleListByHotSearchParams.endTime = in.readString();
            getArticleListByHotSearchParams.pageNum = in.readInt();
            getArticleListByHotSearchParams.pageSize = in.readInt();
            getArticleListByHotSearchParams.sortType = in.readString();

            return getArticleListByHotSearchParams;
        }

        @Override
        public GetArticleListByHotSearchParams[] newArray(int size) {
            return new GetArticleListByHotSearchParams[size];
        }
    };
}
