package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class StyleCardContentsParams implements Parcelable {

    private String jsonPath;
    private String map;
    private HashMap<String,String> mapNotNull;
    private int styleCardType;
    private String apiSign;
    private String carouselJsonPath;
    private String channelCode;
    private String channelId;
    private String channelIds;
    private String currentTimeMillis;
    private String endDate;
    private String pageNum;
    private String pageSize;
    private String requestJson;
    private String siteCode;
    private String siteId;
    private String startDate;
    private String version;

    public StyleCardContentsParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getMap() {
        return map;
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public int getStyleCardType() {
        return styleCardType;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonPath);
        dest.writeString(map);
        dest.writeValue(mapNotNull);
        dest.writeInt(styleCardType);
        dest.writeString(apiSign);
        dest.writeString(carouselJsonPath);
        dest.writeString(channelCode);
        dest.writeString(channelId);
        dest.writeString(channelIds);
        dest.writeString(currentTimeMillis);
        dest.writeString(endDate);
        dest.writeString(pageNum);
        dest.writeString(pageSize);
        dest.writeString(requestJson);
        dest.writeString(siteCode);
        dest.writeString(siteId);
        dest.writeString(startDate);
        dest.writeString(version);
    }

    protected StyleCardContentsParams(Parcel in) {
        jsonPath = in.readString();
        map = in.readString();
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
        styleCardType = in.readInt();
        apiSign = in.readString();
        carouselJsonPath = in.readString();
        channelCode = in.readString();
        channelId = in.readString();
        channelIds = in.readString();
        currentTimeMillis = in.readString();
        endDate = in.readString();
        pageNum = in.readString();
        pageSize = in.readString();
        requestJson = in.readString();
        siteCode = in.readString();
        siteId = in.readString();
        startDate = in.readString();
        version = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StyleCardContentsParams> CREATOR = new Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel in) {
            return new StyleCardContentsParams(in);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };
}
