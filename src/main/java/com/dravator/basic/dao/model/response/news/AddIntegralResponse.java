/*
 * Holds an int power and a time string, each read through its own getter.
 */
package com.dravator.basic.dao.model.response.news;

public class AddIntegralResponse {

    private int power;
    private String time;

    public int getPower() {
        return power;
    }

    public String getTime() {
        return time;
    }
}
