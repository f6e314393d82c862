package com.dravator.basic.dao.model.params.user;

public class LoginParams {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
