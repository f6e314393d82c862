package com.dravator.basic.dao.model.response.user;

public class PushMsgChildEntity {

    private String contentId;
    private int contentType;
    private String title;
    private int type;
    private String url;

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
