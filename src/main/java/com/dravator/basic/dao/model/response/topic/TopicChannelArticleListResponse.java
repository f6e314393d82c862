package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TopicChannelArticleListResponse extends BaseResponse {

    private List<String> channelList;

    public List<String> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }
}
