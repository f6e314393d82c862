package com.dravator.basic.dao.model.params.user;

public class ModifyUserInfoParams {

    private String headimg;
    private String userName;

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
