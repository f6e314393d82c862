package com.dravator.basic.dao.model.params.user;

public class UserInfoParams {
    public String us;

    private String mapNotNull;
    private String userId;
    private String application;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
