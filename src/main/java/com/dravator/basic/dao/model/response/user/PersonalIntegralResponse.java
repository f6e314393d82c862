package com.dravator.basic.dao.model.response.user;

public class PersonalIntegralResponse {

    private String availableIntegral;
    private String grade;
    private String gradeName;
    private String data;
    private String utoken;
    private String lesseeCode;
    private String obj;

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getData() {
        return data;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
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
}
