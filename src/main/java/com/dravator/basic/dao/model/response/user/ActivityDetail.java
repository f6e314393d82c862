package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class ActivityDetail {

    private List<String> continuityDays;
    private List<String> cumulativeDays;
    private int currentSign;
    private String id;
    private List<String> cycleList;
    private String currentStartDate;
    private String currentEndDate;
    private int repairSignNum;

    public List<String> getContinuityDays() {
        return continuityDays;
    }

    public List<String> getCumulativeDays() {
        return cumulativeDays;
    }

    public int getCurrentSign() {
        return currentSign;
    }

    public String getId() {
        return id;
    }

    public List<String> getCycleList() {
        return cycleList;
    }

    public String getCurrentStartDate() {
        return currentStartDate;
    }

    public String getCurrentEndDate() {
        return currentEndDate;
    }

    public int getRepairSignNum() {
        return repairSignNum;
    }
}
