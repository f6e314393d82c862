/*
 * Holds a single id string, readable only through its getter.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class LeaveMessageBean {

    private String id;

    public String getId() {
        return id;
    }
}
