package com.dravator.basic.dao.model.events;

public class LoginSuccessEvent {

    private String userId;
    private String result;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String a0) {
        this.userId = a0;
    }

    public String getUserId() {
        return userId;
    }

    public String getResult() {
        return result;
    }
}
