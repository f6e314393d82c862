package com.dravator.basic.dao.model.events;

public class BindPhoneEvent {

    private int phoneNum;

    public int getPhoneNum() {
        return phoneNum;
    }
}
