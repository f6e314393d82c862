package com.dravator.basic.dao.model.events;

public class AttentionSubjectEvent {

    public AttentionSubjectEvent() {
    }

    public AttentionSubjectEvent(String a0) {
    }
}
