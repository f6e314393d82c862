package com.dravator.basic.dao.model.params.live;

public class DoAdvanceParams {

    private String mapNotNull;
    private String liveId;
    private String userId;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
