package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PersonalIntegralResponse extends BaseResponse {

    private String availableIntegral;
    private String data;
    private String grade;
    private String gradeName;
    private String lesseeCode;
    private String obj;
    private String utoken;

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    public String getData() {
        return data;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getObj() {
        return obj;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
