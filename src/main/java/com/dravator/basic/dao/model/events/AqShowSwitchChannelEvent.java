/*
 * Holds a local flag and a name; the no-argument constructor leaves them false and null.
 */
package com.dravator.basic.dao.model.events;

public class AqShowSwitchChannelEvent {

    private boolean isLocal;
    private String name;

    public AqShowSwitchChannelEvent() {
    }

    public AqShowSwitchChannelEvent(boolean isLocal, String name, Object a2) {
        this.isLocal = isLocal;
        this.name = name;
    }
}
