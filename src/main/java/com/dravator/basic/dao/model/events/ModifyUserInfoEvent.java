/*
 * Exposes one int type through a plain getter, 0 by default.
 */
package com.dravator.basic.dao.model.events;

public class ModifyUserInfoEvent {

    private int type;

    public int getType() {
        return type;
    }
}
