/*
 * Holds no fields, so both constructors build identical, data-free instances.
 */
package com.dravator.basic.dao.model.events;

public class ChangeMainPageEvent {

    public ChangeMainPageEvent() {
    }

    public ChangeMainPageEvent(int a0) {
    }
}
