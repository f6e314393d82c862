package com.dravator.basic.dao.model.response.news;

public class ChannelHeaderData {

    private String itemData;
    private int type;

    public String getItemData() {
        return itemData;
    }

    public int getType() {
        return type;
    }
}
