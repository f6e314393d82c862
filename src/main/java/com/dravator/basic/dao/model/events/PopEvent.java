package com.dravator.basic.dao.model.events;

public class PopEvent {

    private String bean;

    public String getBean() {
        return bean;
    }
}
