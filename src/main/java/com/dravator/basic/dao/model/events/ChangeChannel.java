package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChangeChannel {

    private ChannelBean channelBean;

    public ChangeChannel() {
    }

    public ChangeChannel(ChannelBean a0) {
        this.channelBean = a0;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
