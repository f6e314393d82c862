package com.dravator.basic.dao.model.response.user;

public class ThirdLoginResult {

    private String id;
    private boolean isFirstLogin;
    private String lotteryUrl;
    private String phone;
    private String sex;
    private String us;
    private com.dravator.basic.dao.model.response.user.ThirdLoginResult.UserBean user;
    private String username;

    public String getId() {
        return id;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getUs() {
        return us;
    }

    public com.dravator.basic.dao.model.response.user.ThirdLoginResult.UserBean getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public static class UserBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
