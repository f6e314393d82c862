/*
 * Carries login results as strings: a result, a user id, a selected channel and a list of channel
 * names, each exposed through a getter. The one-argument constructor fills only id; every other
 * field stays null.
 */
package com.dravator.basic.dao.model.events;

import java.util.List;

public class LoginSuccessEvent {

    private List<String> channelList;
    private String result;
    private String selectChannel;
    private String userId;
    private String id;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String id) {
        this.id = id;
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
