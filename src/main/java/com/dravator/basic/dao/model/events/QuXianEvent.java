/*
 * Exposes a single ChannelBean field through its only getter.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class QuXianEvent {

    private ChannelBean channelBean;

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
