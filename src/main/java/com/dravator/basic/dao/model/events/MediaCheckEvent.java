/*
 * Carries an int type next to two constants, 1 and 2; the no-argument constructor leaves type at
 * 0, which matches neither constant.
 */
package com.dravator.basic.dao.model.events;

public class MediaCheckEvent {
    public static final int RELOAD_USER_INFO = 1;
    public static final int RELOAD_USER_UI = 2;

    private int type;

    public MediaCheckEvent() {
    }

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
