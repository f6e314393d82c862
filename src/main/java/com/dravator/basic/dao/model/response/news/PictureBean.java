/*
 * Read-only holder for an id, a link name and icon, an otherUrl string and an int linkEnabled
 * value, with no setters, parceling or logic.
 */
package com.dravator.basic.dao.model.response.news;

public class PictureBean {

    private String id;
    private int linkEnabled;
    private String linkIcon;
    private String linkName;
    private String otherUrl;

    public String getId() {
        return id;
    }

    public int getLinkEnabled() {
        return linkEnabled;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getOtherUrl() {
        return otherUrl;
    }
}
