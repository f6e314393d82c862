/*
 * Holds one task's name, power, limit and finish count. It is Serializable so
 * IntegralDaysTaskResponse can write a list of these through a Parcel.
 */
package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;

public class IntegralTaskBean implements Serializable {

    private String name;
    private int power;
    private int limit;
    private int finishCount;

    public String getName() {
        return name;
    }

    public int getPower() {
        return power;
    }

    public int getLimit() {
        return limit;
    }

    public int getFinishCount() {
        return finishCount;
    }
}
