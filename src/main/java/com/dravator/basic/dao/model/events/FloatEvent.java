package com.dravator.basic.dao.model.events;

public class FloatEvent {

    private String bean;

    public String getBean() {
        return bean;
    }
}
