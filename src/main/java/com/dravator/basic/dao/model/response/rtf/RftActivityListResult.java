/*
 * Read-only holder of one activity's id, name and int type; nothing in the class assigns the
 * fields, and it is not parcelable.
 */
package com.dravator.basic.dao.model.response.rtf;

public class RftActivityListResult {

    private String activityId;
    private String activityName;
    private int activityType;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }
}
