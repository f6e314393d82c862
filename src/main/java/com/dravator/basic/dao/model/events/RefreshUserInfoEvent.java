/*
 * Exposes an int type and a user id string through plain getters.
 */
package com.dravator.basic.dao.model.events;

public class RefreshUserInfoEvent {

    private int type;
    private String userId;

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
