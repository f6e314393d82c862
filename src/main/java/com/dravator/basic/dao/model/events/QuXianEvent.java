package com.dravator.basic.dao.model.events;

public class QuXianEvent {

    private String channelBean;

    public String getChannelBean() {
        return channelBean;
    }
}
