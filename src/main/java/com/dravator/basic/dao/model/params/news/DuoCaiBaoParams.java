package com.dravator.basic.dao.model.params.news;

public class DuoCaiBaoParams {

    private String appUrl;
    private String login;
    private String realName;
    private String realNameMiddleStr;
    private String verify;

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealNameMiddleStr(String realNameMiddleStr) {
        this.realNameMiddleStr = realNameMiddleStr;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
