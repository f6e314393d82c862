package com.dravator.basic.dao.model.params.user;

public class LiveTopUpParams {

    private String channel;

    public String getChannel() {
        return channel;
    }
}
