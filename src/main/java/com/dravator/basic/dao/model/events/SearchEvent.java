/*
 * Holds a date range as two strings, plus separate year, month and day ints, and is Serializable
 * so it can be written to a stream. The constructor fixes the range, and the three ints change
 * only through setters; the no-argument form leaves every field null or 0.
 */
package com.dravator.basic.dao.model.events;

import java.io.Serializable;

public class SearchEvent implements Serializable {

    private int day;
    private String endDate;
    private int month;
    private String startDate;
    private int year;

    public SearchEvent() {
    }

    public SearchEvent(String start, String end) {
        this.startDate = start;
        this.endDate = end;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
