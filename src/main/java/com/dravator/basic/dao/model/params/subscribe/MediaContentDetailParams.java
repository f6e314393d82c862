package com.dravator.basic.dao.model.params.subscribe;

public class MediaContentDetailParams {

    private String contentId;
    private String map;
    private String mapNotNull;
    private String targetUserIds;

    public String getContentId() {
        return contentId;
    }

    public String getMap() {
        return map;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setTargetUserIds(String targetUserIds) {
        this.targetUserIds = targetUserIds;
    }
}
