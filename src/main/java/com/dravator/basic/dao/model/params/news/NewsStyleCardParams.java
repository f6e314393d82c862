package com.dravator.basic.dao.model.params.news;

import java.util.HashMap;

public class NewsStyleCardParams {

    private String channelCode;
    private String channelId;
    private String code;
    private String map;
    private HashMap<String,String> mapNotNull;
    private String pid;
    private String siteCode;
    private String styleCardJsonPath;
    private long version;
    private boolean pullRefresh;
    private boolean useCache;
    private boolean useLocalSort;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCode() {
        return code;
    }

    public String getMap() {
        return map;
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public String getPid() {
        return pid;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }
}
