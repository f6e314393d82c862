package com.dravator.basic.dao.model.params.news;

public class CancelCollectParams {

    private String contentIds;
    private int contentType;

    public String getContentIds() {
        return contentIds;
    }

    public int getContentType() {
        return contentType;
    }
}
