package com.dravator.basic.dao.model.params.user;

public class UserPhoneListParams {

    private String map;
    private String phone;

    public String getMap() {
        return map;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
