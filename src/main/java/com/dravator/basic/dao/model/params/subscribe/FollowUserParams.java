package com.dravator.basic.dao.model.params.subscribe;

public class FollowUserParams {

    private String mapNotNull;
    private String targetUserIds;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setTargetUserIds(String targetUserIds) {
        this.targetUserIds = targetUserIds;
    }
}
