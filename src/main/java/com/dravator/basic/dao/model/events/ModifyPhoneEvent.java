/*
 * Exposes one phone number string through a plain getter.
 */
package com.dravator.basic.dao.model.events;

public class ModifyPhoneEvent {

    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }
}
