package com.dravator.basic.dao.model.response.subscribe;

public class MediaInfoGroupsBean {

    private String id;

    public String getId() {
        return id;
    }
}
