package com.dravator.basic.dao.model.response.user;

public class ThirdLoginResult {

    private boolean isFirstLogin;
    private String lotteryUrl;
    private String us;
    private com.dravator.basic.dao.model.response.user.ThirdLoginResult.UserBean user;

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getUs() {
        return us;
    }

    public com.dravator.basic.dao.model.response.user.ThirdLoginResult.UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
