package com.dravator.basic.dao.model.response.rtf;

public class MessageBean {

    private String id;
    private int resourceType;

    public String getId() {
        return id;
    }

    public int getResourceType() {
        return resourceType;
    }
}
