package com.dravator.basic.dao.model.params.subscribe;

public class SearchMediaItemParams {

    private String channelId;
    private String map;
    private String mapNotNull;
    private String channelCode;
    private String channelSource;
    private String code;
    private String color;
    private String endDate;
    private String keyword;
    private String pageNum;
    private String pageSize;
    private String searchType;
    private String startDate;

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

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
