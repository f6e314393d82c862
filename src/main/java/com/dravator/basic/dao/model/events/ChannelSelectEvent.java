/*
 * Wraps one ChannelBean; the getter returns the stored reference, or null when the no-argument
 * constructor was used.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChannelSelectEvent {

    private ChannelBean channelBean;

    public ChannelSelectEvent() {
    }

    public ChannelSelectEvent(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
