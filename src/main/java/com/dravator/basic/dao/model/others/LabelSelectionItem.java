package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.response.ChannelBean;

public class LabelSelectionItem {

    private int itemType;
    private ChannelBean label;
    private String title;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ChannelBean getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }
}
