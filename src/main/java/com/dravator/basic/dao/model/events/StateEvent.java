/*
 * Exposes a string id and an int praise state through plain getters.
 */
package com.dravator.basic.dao.model.events;

public class StateEvent {

    private String id;
    private int praiseState;

    public String getId() {
        return id;
    }

    public int getPraiseState() {
        return praiseState;
    }
}
