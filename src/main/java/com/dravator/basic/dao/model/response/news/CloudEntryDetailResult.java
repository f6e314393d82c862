package com.dravator.basic.dao.model.response.news;

public class CloudEntryDetailResult {

    private String entryCode;
    private String url;

    public String getEntryCode() {
        return entryCode;
    }

    public String getUrl() {
        return url;
    }
}
