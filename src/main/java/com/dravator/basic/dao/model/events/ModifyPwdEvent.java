/*
 * Exposes one phone number string through a plain getter.
 */
package com.dravator.basic.dao.model.events;

public class ModifyPwdEvent {

    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }
}
