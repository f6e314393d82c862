package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class ActivitySignInRuleBean {

    private com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean.RuleInfoBean ruleInfo;
    private String perSignAward;
    private int perSignAwardType;
    private int perSignIntegralCount;
    private int perSignCoinCount;
    private String continueSignAward;
    private int continueSignType;
    private String repairSignOpen;
    private int perDayIntegralRepairMaxCount;
    private List<String> repairSignRangeDays;
    private List<String> continueSignAwardList;
    private String startTime;
    private String endTime;

    public com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean.RuleInfoBean getRuleInfo() {
        return ruleInfo;
    }

    public String getPerSignAward() {
        return perSignAward;
    }

    public int getPerSignAwardType() {
        return perSignAwardType;
    }

    public int getPerSignIntegralCount() {
        return perSignIntegralCount;
    }

    public int getPerSignCoinCount() {
        return perSignCoinCount;
    }

    public String getContinueSignAward() {
        return continueSignAward;
    }

    public int getContinueSignType() {
        return continueSignType;
    }

    public String getRepairSignOpen() {
        return repairSignOpen;
    }

    public int getPerDayIntegralRepairMaxCount() {
        return perDayIntegralRepairMaxCount;
    }

    public List<String> getRepairSignRangeDays() {
        return repairSignRangeDays;
    }

    public List<String> getContinueSignAwardList() {
        return continueSignAwardList;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public static class RuleInfoBean {

        private int continueSignAward;
        private int continueSignType;

        public int getContinueSignAward() {
            return continueSignAward;
        }

        public int getContinueSignType() {
            return continueSignType;
        }
    }
}
