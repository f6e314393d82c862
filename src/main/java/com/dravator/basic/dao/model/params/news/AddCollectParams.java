package com.dravator.basic.dao.model.params.news;

public class AddCollectParams {

    private String contentId;
    private int contentType;

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }
}
