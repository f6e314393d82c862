package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class NewsBankWealthBean implements java.io.Serializable {

    private List<String> pdLws;
    private String rateValue;
    private String rateValueTag;
    private String remindAmt;
    private int saveDepMtpType;
    private List<String> savePdLws;
    private String saveRateValue;
    private int wealthMptType;
    private String wealthTag;

    public List<String> getPdLws() {
        return pdLws;
    }

    public String getRateValue() {
        return rateValue;
    }

    public String getRateValueTag() {
        return rateValueTag;
    }

    public String getRemindAmt() {
        return remindAmt;
    }

    public int getSaveDepMtpType() {
        return saveDepMtpType;
    }

    public List<String> getSavePdLws() {
        return savePdLws;
    }

    public String getSaveRateValue() {
        return saveRateValue;
    }

    public int getWealthMptType() {
        return wealthMptType;
    }

    public String getWealthTag() {
        return wealthTag;
    }
}
