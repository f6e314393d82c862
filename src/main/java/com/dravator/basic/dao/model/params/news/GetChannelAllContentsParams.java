package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

public class GetChannelAllContentsParams implements Parcelable {

    private String channelId;
    private String map;
    private String mapNotNull;
    private int pageNum;
    private String channelCode;
    private String channelSource;
    private String color;
    private String endDate;
    private String keyword;
    private int pageSize;
    private int searchType;
    private String startDate;

    public GetChannelAllContentsParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMap() {
        return map;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(map);
        dest.writeString(mapNotNull);
        dest.writeInt(pageNum);
        dest.writeString(channelCode);
        dest.writeString(channelSource);
        dest.writeString(color);
        dest.writeString(endDate);
        dest.writeString(keyword);
        dest.writeInt(pageSize);
        dest.writeInt(searchType);
        dest.writeString(startDate);
    }

    protected GetChannelAllContentsParams(Parcel in) {
        channelId = in.readString();
        map = in.readString();
        mapNotNull = in.readString();
        pageNum = in.readInt();
        channelCode = in.readString();
        channelSource = in.readString();
        color = in.readString();
        endDate = in.readString();
        keyword = in.readString();
        pageSize = in.readInt();
        searchType = in.readInt();
        startDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetChannelAllContentsParams> CREATOR = new Creator<GetChannelAllContentsParams>() {
        @Override
        public GetChannelAllContentsParams createFromParcel(Parcel in) {
            return new GetChannelAllContentsParams(in);
        }

        @Override
        public GetChannelAllContentsParams[] newArray(int size) {
            return new GetChannelAllContentsParams[size];
        }
    };
}
