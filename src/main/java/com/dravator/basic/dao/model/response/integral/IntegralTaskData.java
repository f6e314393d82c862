package com.dravator.basic.dao.model.response.integral;

public class IntegralTaskData {

    private String code;
    private int power;

    public String getCode() {
        return code;
    }

    public int getPower() {
        return power;
    }
}
