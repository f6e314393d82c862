package com.dravator.basic.dao.model.params.news;

import java.util.HashMap;

public class CarouseListParams {

    private String carouselJsonPath;
    private String channelCode;
    private String channelId;
    private String map;
    private HashMap<String,String> mapNotNull;
    private String siteCode;
    private long version;
    private String apiSign;
    private String siteId;

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
