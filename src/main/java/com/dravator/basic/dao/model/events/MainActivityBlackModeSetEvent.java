/*
 * Carries one boolean mode flag; the no-argument constructor leaves it false, the same as passing
 * false.
 */
package com.dravator.basic.dao.model.events;

public class MainActivityBlackModeSetEvent {

    private boolean blackMode;

    public MainActivityBlackModeSetEvent() {
    }

    public MainActivityBlackModeSetEvent(boolean blackMode) {
        this.blackMode = blackMode;
    }

    public boolean isBlackMode() {
        return blackMode;
    }
}
