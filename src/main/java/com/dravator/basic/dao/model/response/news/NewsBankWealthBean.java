package com.dravator.basic.dao.model.response.news;

/** A wealth-product or deposit row of the bank's list; the bank's own fields keep their upper-case names. */
public class NewsBankWealthBean implements java.io.Serializable {

    public String PD_NM;
    public String TAG_TP1;
    public String TAG_TP2;
    private String pdLws;
    private String rateValue;
    private String rateValueTag;
    private String remindAmt;
    private String saveDepMtpType;
    private String savePdLws;
    private String saveRateValue;
    private String wealthMptType;
    private String wealthTag;

    public String getPdLws() {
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

    public String getSaveDepMtpType() {
        return saveDepMtpType;
    }

    public String getSavePdLws() {
        return savePdLws;
    }

    public String getSaveRateValue() {
        return saveRateValue;
    }

    public String getWealthMptType() {
        return wealthMptType;
    }

    /** Type 1 (wealth) shows the wealth tag; a deposit row shows the bank's first tag, TAG_TP1. */
    public String getWealthTag(int type) {
        return type == 1 ? wealthTag : TAG_TP1;
    }
}
