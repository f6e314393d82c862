package com.dravator.basic.dao.model.params.news;

public class LiveAddPraiseParams {

    private String liveId;

    public String getLiveId() {
        return liveId;
    }
}
