package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.ChannelBean;
import java.util.List;

public class ChannelHeaderData {

    private String channelId;
    private String channelName;
    private String contentId;
    private List itemData;
    private String link;
    private int type;
    private List<ChannelBean> list;

    public ChannelHeaderData() {
    }

    public ChannelHeaderData(int type, List<ChannelBean> list) {
        this.type = type;
        this.list = list;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getContentId() {
        return contentId;
    }

    public List getItemData() {
        return itemData;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }
}
