package com.dravator.basic.dao.model.params.news;

public class NewsLiveProgramParams {

    private String channelIds;

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }
}
