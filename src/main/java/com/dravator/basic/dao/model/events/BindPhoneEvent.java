/*
 * Exposes one phone number string through a getter and nothing else.
 */
package com.dravator.basic.dao.model.events;

public class BindPhoneEvent {

    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }
}
