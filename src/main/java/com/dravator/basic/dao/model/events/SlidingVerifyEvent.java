/*
 * Exposes one string id through a plain getter.
 */
package com.dravator.basic.dao.model.events;

public class SlidingVerifyEvent {

    private String id;

    public String getId() {
        return id;
    }
}
