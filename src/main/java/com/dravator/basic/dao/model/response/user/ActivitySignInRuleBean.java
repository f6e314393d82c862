/*
 * Holds an activity's reward and repair rules twice: as mostly string and string-list fields at
 * the top level, and as int fields in the nested RuleInfoBean. RuleInfoBean in turn lists
 * ContinueSignAwardListBean tiers, each with a day count and coin and integral amounts. Every
 * class here has only getters, so values arrive only by direct field assignment and otherwise stay
 * null or 0.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class ActivitySignInRuleBean {

    private String continueSignAward;
    /**
     * Element strings are returned as stored; no parsing to numbers happens in this class.
     */
    private List<String> continueSignAwardList;
    private int continueSignType;
    private String endTime;
    private int perDayIntegralRepairMaxCount;
    private String perSignAward;
    private int perSignAwardType;
    private int perSignCoinCount;
    private int perSignIntegralCount;
    private String repairSignOpen;
    /**
     * This is a list of strings here, while RuleInfoBean holds an int under the same name. No code
     * in this class links the two.
     */
    private List<String> repairSignRangeDays;
    /**
     * Declared with its fully qualified name, which refers to the nested RuleInfoBean below.
     */
    private com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean.RuleInfoBean ruleInfo;
    private String startTime;

    public String getContinueSignAward() {
        return continueSignAward;
    }

    public List<String> getContinueSignAwardList() {
        return continueSignAwardList;
    }

    public int getContinueSignType() {
        return continueSignType;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPerDayIntegralRepairMaxCount() {
        return perDayIntegralRepairMaxCount;
    }

    public String getPerSignAward() {
        return perSignAward;
    }

    public int getPerSignAwardType() {
        return perSignAwardType;
    }

    public int getPerSignCoinCount() {
        return perSignCoinCount;
    }

    public int getPerSignIntegralCount() {
        return perSignIntegralCount;
    }

    public String getRepairSignOpen() {
        return repairSignOpen;
    }

    public List<String> getRepairSignRangeDays() {
        return repairSignRangeDays;
    }

    public com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean.RuleInfoBean getRuleInfo() {
        return ruleInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * As a static nested class, it can exist without an outer ActivitySignInRuleBean instance. Its
     * field names mirror the outer ones, but every value except the award list is an int.
     */
    public static class RuleInfoBean {

        private int continueSignAward;
        /**
         * Each entry pairs a signDays count with its award type and its coin and integral amounts.
         * Entries keep the order supplied; nothing here sorts them.
         */
        private List<ContinueSignAwardListBean> continueSignAwardList;
        private int continueSignType;
        private int perDayIntegralRepairMaxCount;
        private int perSignAward;
        private int perSignAwardType;
        private int perSignCoinCount;
        private int perSignIntegralCount;
        private int repairSignOpen;
        private int repairSignRangeDays;
        private int signCycleType;

        public int getContinueSignAward() {
            return continueSignAward;
        }

        public List<ContinueSignAwardListBean> getContinueSignAwardList() {
            return continueSignAwardList;
        }

        public int getContinueSignType() {
            return continueSignType;
        }

        public int getPerDayIntegralRepairMaxCount() {
            return perDayIntegralRepairMaxCount;
        }

        public int getPerSignAward() {
            return perSignAward;
        }

        public int getPerSignAwardType() {
            return perSignAwardType;
        }

        public int getPerSignCoinCount() {
            return perSignCoinCount;
        }

        public int getPerSignIntegralCount() {
            return perSignIntegralCount;
        }

        public int getRepairSignOpen() {
            return repairSignOpen;
        }

        public int getRepairSignRangeDays() {
            return repairSignRangeDays;
        }

        public int getSignCycleType() {
            return signCycleType;
        }
    
        /**
         * Static and nested inside RuleInfoBean, so instances exist independently of any rule
         * object and hold no reference back to it.
         */
        public static class ContinueSignAwardListBean {
            private int awardCoinCount;
            private int awardIntegralCount;
            private int awardType;
            private int signDays;

            public int getAwardCoinCount() {
                return awardCoinCount;
            }

            public int getAwardIntegralCount() {
                return awardIntegralCount;
            }

            public int getAwardType() {
                return awardType;
            }

            public int getSignDays() {
                return signDays;
            }
        }
    }
}
