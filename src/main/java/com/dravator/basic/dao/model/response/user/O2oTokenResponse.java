package com.dravator.basic.dao.model.response.user;

public class O2oTokenResponse {

    private int num;
    private String token;
    private String lesseeCode;
    private String utoken;

    public int getNum() {
        return num;
    }

    public String getToken() {
        return token;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
