package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class NewsBankWealthBean {

    private String rateValue;
    private String saveRateValue;
    private String rateValueTag;
    private String wealthTag;
    private String remindAmt;
    private int wealthMptType;
    private int saveDepMtpType;
    private List<String> pdLws;
    private List<String> savePdLws;

    public String getRateValue() {
        return rateValue;
    }

    public String getSaveRateValue() {
        return saveRateValue;
    }

    public String getRateValueTag() {
        return rateValueTag;
    }

    public String getWealthTag() {
        return wealthTag;
    }

    public String getRemindAmt() {
        return remindAmt;
    }

    public int getWealthMptType() {
        return wealthMptType;
    }

    public int getSaveDepMtpType() {
        return saveDepMtpType;
    }

    public List<String> getPdLws() {
        return pdLws;
    }

    public List<String> getSavePdLws() {
        return savePdLws;
    }
}
