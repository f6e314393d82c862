package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChangeChannel {

    private ChannelBean channelBean;
    private ChannelBean currentChannel;

    public ChangeChannel() {
    }

    public ChangeChannel(ChannelBean currentChannel) {
        this.currentChannel = currentChannel;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
