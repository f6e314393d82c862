/*
 * Holds an activity's continuity and cumulative day counts, current start and end dates, current
 * sign value, an id, a repair count, and a list of cycles, each holding its date strings. Every
 * class here has only getters, so fields stay null or 0 until something assigns them outside these
 * methods.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class ActivityDetail {

    private int continuityDays;
    private int cumulativeDays;
    private String currentEndDate;
    private int currentSign;
    private String currentStartDate;
    private List<CycleBean> cycleList;
    private String id;
    private int repairSignNum;

    public int getContinuityDays() {
        return continuityDays;
    }

    public int getCumulativeDays() {
        return cumulativeDays;
    }

    public String getCurrentEndDate() {
        return currentEndDate;
    }

    public int getCurrentSign() {
        return currentSign;
    }

    public String getCurrentStartDate() {
        return currentStartDate;
    }

    public List<CycleBean> getCycleList() {
        return cycleList;
    }

    public String getId() {
        return id;
    }

    public int getRepairSignNum() {
        return repairSignNum;
    }

    public static class CycleBean {
        private List<String> signDateList;

        public List<String> getSignDateList() {
            return signDateList;
        }
    }
}
