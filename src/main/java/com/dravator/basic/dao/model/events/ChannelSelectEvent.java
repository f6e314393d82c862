package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChannelSelectEvent {

    private ChannelBean channelBean;
    private ChannelBean channelBeanItem;

    public ChannelSelectEvent() {
    }

    public ChannelSelectEvent(ChannelBean channelBeanItem) {
        this.channelBeanItem = channelBeanItem;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
