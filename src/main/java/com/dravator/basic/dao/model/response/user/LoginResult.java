package com.dravator.basic.dao.model.response.user;

public class LoginResult {

    private String id;
    private boolean isFirstLogin;
    private String lotteryUrl;
    private String us;

    public String getId() {
        return id;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getUs() {
        return us;
    }
}
