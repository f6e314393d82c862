/*
 * Describes one header row of a channel: an int type code and an untyped item list, along with
 * channel, content and link identifiers. The two-argument constructor sets only type and itemData,
 * and the other fields have no setters, so they stay null for rows built that way.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class ChannelHeaderData {

    private String channelId;
    private String channelName;
    private String contentId;
    /**
     * Raw List, so the element type is not checked here and depends on how the row was built.
     */
    private List itemData;
    private String link;
    private int type;

    public ChannelHeaderData() {
    }

    /** A header row of the given type showing itemData (channels, leaders, cards ...). */
    public ChannelHeaderData(int type, List itemData) {
        this.type = type;
        this.itemData = itemData;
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
