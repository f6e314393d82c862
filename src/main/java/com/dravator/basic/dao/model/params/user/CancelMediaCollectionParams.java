package com.dravator.basic.dao.model.params.user;

import java.util.List;

public class CancelMediaCollectionParams {

    private String contentId;
    private List<String> contentIds;
    private int contentType;
    private String id;
    private String liveId;
    private String mediaId;

    public String getContentId() {
        return contentId;
    }

    public List<String> getContentIds() {
        return contentIds;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
