package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class ActivityDetail {

    private List<String> continuityDays;
    private List<String> cumulativeDays;
    private String currentEndDate;
    private int currentSign;
    private String currentStartDate;
    private List<String> cycleList;
    private String id;
    private int repairSignNum;

    public List<String> getContinuityDays() {
        return continuityDays;
    }

    public List<String> getCumulativeDays() {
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

    public List<String> getCycleList() {
        return cycleList;
    }

    public String getId() {
        return id;
    }

    public int getRepairSignNum() {
        return repairSignNum;
    }
}
