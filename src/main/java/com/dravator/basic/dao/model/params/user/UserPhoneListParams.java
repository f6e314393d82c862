package com.dravator.basic.dao.model.params.user;

public class UserPhoneListParams {

    private String map;
    private String pageNum;
    private String phone;

    public String getMap() {
        return map;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
