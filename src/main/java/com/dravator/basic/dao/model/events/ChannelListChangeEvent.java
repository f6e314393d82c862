/*
 * Bundles a channel list with the channel to select and a public flag saying whether the selection
 * changed. The list is stored as the reference given, so changes the sender makes to it later are
 * seen by anyone reading it from this object.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.util.List;

public class ChannelListChangeEvent {
    public boolean isChangeChannel;

    private List<ChannelBean> channelList;
    private ChannelBean selectChannel;

    public ChannelListChangeEvent(ChannelBean selectChannel, boolean isChangeChannel, List<ChannelBean> channelList) {
        this.selectChannel = selectChannel;
        this.isChangeChannel = isChangeChannel;
        this.channelList = channelList;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public ChannelBean getSelectChannel() {
        return selectChannel;
    }
}
