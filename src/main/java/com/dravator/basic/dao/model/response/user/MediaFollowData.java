package com.dravator.basic.dao.model.response.user;

public class MediaFollowData {

    private String id;

    public MediaFollowData() {
    }

    public MediaFollowData(String a0) {
        this.id = a0;
    }

    public String getId() {
        return id;
    }
}
