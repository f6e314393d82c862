/*
 * List item tagged with an int itemType that holds either a ChannelBean label or a title string,
 * depending on which constructor built it; the other field stays null.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.response.ChannelBean;

public class LabelSelectionItem {

    private int itemType;
    private ChannelBean label;
    private String title;

    public LabelSelectionItem(int itemType, ChannelBean label) {
        this.itemType = itemType;
        this.label = label;
    }

    public LabelSelectionItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type leaves the stored label or title as it was, so the two can stop matching.
     */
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
