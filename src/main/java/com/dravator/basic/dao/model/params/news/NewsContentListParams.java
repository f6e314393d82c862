package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class NewsContentListParams implements Parcelable {

    private String channelId;
    private String jsonPath;
    private HashMap<String,String> map;
    private String mapNotNull;
    private int pageNum;
    private int pageSize;
    private long version;
    private boolean requestJson;
    private boolean requestStickyNews;
    private long currentTimeMillis;

    public NewsContentListParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public HashMap<String,String> getMap() {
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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public boolean isRequestStickyNews() {
        return requestStickyNews;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(jsonPath);
        dest.writeValue(map);
        dest.writeString(mapNotNull);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeLong(version);
        dest.writeByte(requestJson ? (byte) 1 : (byte) 0);
        dest.writeByte(requestStickyNews ? (byte) 1 : (byte) 0);
        dest.writeLong(currentTimeMillis);
    }

    protected NewsContentListParams(Parcel in) {
        channelId = in.readString();
        jsonPath = in.readString();
        map = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
        mapNotNull = in.readString();
        pageNum = in.readInt();
        pageSize = in.readInt();
        version = in.readLong();
        requestJson = in.readByte() != 0;
        requestStickyNews = in.readByte() != 0;
        currentTimeMillis = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsContentListParams> CREATOR = new Creator<NewsContentListParams>() {
        @Override
        public NewsContentListParams createFromParcel(Parcel in) {
            return new NewsContentListParams(in);
        }

        @Override
        public NewsContentListParams[] newArray(int size) {
            return new NewsContentListParams[size];
        }
    };
}
