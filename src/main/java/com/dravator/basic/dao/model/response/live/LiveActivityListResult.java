/*
 * Holds one activity's id, title, type and URL, exposed only through getters; nothing in this
 * class sets them.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveActivityListResult {

    private String activityId;
    private String title;
    private int type;
    private String url;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
