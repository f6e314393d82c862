/*
 * Wraps one ChannelBean; the getter returns the same reference passed in, or null when built with
 * the no-argument constructor.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChangeChannel {

    private ChannelBean channelBean;

    public ChangeChannel() {
    }

    public ChangeChannel(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
