/*
 * Holds a single id string, given through the one-argument constructor or left null by the
 * no-argument one.
 */
package com.dravator.basic.dao.model.response.user;

public class MediaFollowData {

    private String id;

    public MediaFollowData() {
    }

    public MediaFollowData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
