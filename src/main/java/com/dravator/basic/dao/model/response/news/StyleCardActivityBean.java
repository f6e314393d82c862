/*
 * Holds an activity's cover and type as two strings, readable through getters only.
 */
package com.dravator.basic.dao.model.response.news;

public class StyleCardActivityBean {

    private String activityCover;
    private String activityType;

    public String getActivityCover() {
        return activityCover;
    }

    public String getActivityType() {
        return activityType;
    }
}
