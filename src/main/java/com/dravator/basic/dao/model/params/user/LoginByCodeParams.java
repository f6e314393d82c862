package com.dravator.basic.dao.model.params.user;

public class LoginByCodeParams {

    private String authCode;
    private String phone;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
