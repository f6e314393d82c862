package com.dravator.basic.dao.model.response.user;

public class CollectionBean {

    private int contentType;
    private String createtime;
    private String id;
    private String title;

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
