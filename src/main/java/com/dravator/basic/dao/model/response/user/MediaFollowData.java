package com.dravator.basic.dao.model.response.user;

public class MediaFollowData {

    private String id;
    private String mediaId;

    public MediaFollowData() {
    }

    public MediaFollowData(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getId() {
        return id;
    }
}
