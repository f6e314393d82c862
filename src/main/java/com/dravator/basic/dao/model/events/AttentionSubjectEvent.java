/*
 * Carries one string id, which stays null when the no-argument constructor is used.
 */
package com.dravator.basic.dao.model.events;

public class AttentionSubjectEvent {

    private String id;

    public AttentionSubjectEvent() {
    }

    public AttentionSubjectEvent(String id) {
        this.id = id;
    }
}
