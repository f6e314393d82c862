package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.util.List;

public class ChannelListChangeEvent {
    public boolean isChangeChannel;

    private List<ChannelBean> channelList;
    private com.dravator.basic.dao.model.events.ChannelListChangeEvent.SelectChannelBean selectChannel;

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public com.dravator.basic.dao.model.events.ChannelListChangeEvent.SelectChannelBean getSelectChannel() {
        return selectChannel;
    }

    public static class SelectChannelBean {

        private String alias;

        public String getAlias() {
            return alias;
        }
    }
}
