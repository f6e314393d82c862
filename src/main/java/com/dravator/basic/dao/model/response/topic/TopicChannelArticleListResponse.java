package com.dravator.basic.dao.model.response.topic;

import java.util.ArrayList;

public class TopicChannelArticleListResponse {

    private ArrayList channelList;

    public ArrayList getChannelList() {
        return channelList;
    }

    public void setChannelList(ArrayList channelList) {
        this.channelList = channelList;
    }
}
