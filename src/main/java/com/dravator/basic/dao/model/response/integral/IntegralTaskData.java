/*
 * Holds a task code with its limit and power values, exposed only through getters.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralTaskData {

    private String code;
    private int limit;
    private int power;

    public String getCode() {
        return code;
    }

    public int getLimit() {
        return limit;
    }

    public int getPower() {
        return power;
    }
}
