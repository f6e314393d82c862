/*
 * Holds a list of phone number strings. The getter returns the stored list itself, or null when it
 * was never filled.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class PhoneListResponse {
    private List<String> phoneList;

    public List<String> getPhoneList() {
        return phoneList;
    }
}
