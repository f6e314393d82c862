package com.dravator.basic.dao.model.params.news;

import java.util.HashMap;

public class GetNewsBySiteCodeParams {

    private String channelCode;
    private String map;
    private HashMap<String,String> mapNotNull;
    private int pageNum;
    private int pageSize;
    private String siteCode;
    private boolean requestStickyNews;
    private String apiSign;
    private long currentTimeMillis;
    private String siteId;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMap() {
        return map;
    }

    public HashMap<String,String> getMapNotNull() {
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

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public boolean isRequestStickyNews() {
        return requestStickyNews;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
