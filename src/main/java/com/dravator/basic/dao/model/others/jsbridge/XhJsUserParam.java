package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUserParam {

    private String userInfo;

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
