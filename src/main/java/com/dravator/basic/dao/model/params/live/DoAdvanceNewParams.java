package com.dravator.basic.dao.model.params.live;

public class DoAdvanceNewParams {

    private String mapNotNull;
    private String liveId;
    private int type;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
