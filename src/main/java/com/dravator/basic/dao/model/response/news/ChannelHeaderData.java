package com.dravator.basic.dao.model.response.news;

public class ChannelHeaderData {

    private String channelId;
    private String channelName;
    private String contentId;
    private String itemData;
    private String link;
    private int type;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getContentId() {
        return contentId;
    }

    public String getItemData() {
        return itemData;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }
}
