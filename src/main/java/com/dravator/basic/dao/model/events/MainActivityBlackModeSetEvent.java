package com.dravator.basic.dao.model.events;

public class MainActivityBlackModeSetEvent {

    public MainActivityBlackModeSetEvent() {
    }

    public MainActivityBlackModeSetEvent(boolean a0) {
    }
}
