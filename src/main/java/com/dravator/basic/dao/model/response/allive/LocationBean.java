package com.dravator.basic.dao.model.response.allive;

public class LocationBean {

    private String name;
    private String coverImage;
    private String jumpUrl;
    private String channelJson;

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getChannelJson() {
        return channelJson;
    }
}
