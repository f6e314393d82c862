/*
 * Plain holder of four strings, channelJson, coverImage, jumpUrl and name, exposed through getters
 * only and not Parcelable.
 */
package com.dravator.basic.dao.model.response.allive;

public class LocationBean {

    private String channelJson;
    private String coverImage;
    private String jumpUrl;
    private String name;

    public String getChannelJson() {
        return channelJson;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }
}
