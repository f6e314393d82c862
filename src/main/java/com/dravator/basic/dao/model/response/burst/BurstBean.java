/*
 * Plain data holder for area, createtime, id, state and title, readable through getters only;
 * state is an int, so it reads 0 when never assigned.
 */
package com.dravator.basic.dao.model.response.burst;

public class BurstBean {

    private String area;
    private String createtime;
    private String id;
    private int state;
    private String title;

    public String getArea() {
        return area;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
