package com.dravator.basic.dao.model.events;

import java.util.List;

public class LoginSuccessEvent {

    private List<String> channelList;
    private String result;
    private String selectChannel;
    private String userId;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String a0) {
        this.result = a0;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    public String getResult() {
        return result;
    }

    public String getSelectChannel() {
        return selectChannel;
    }

    public String getUserId() {
        return userId;
    }
}
