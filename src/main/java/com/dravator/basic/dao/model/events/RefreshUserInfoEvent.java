package com.dravator.basic.dao.model.events;

public class RefreshUserInfoEvent {

    private String userId;
    private int type;

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }
}
