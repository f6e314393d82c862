/*
 * Holds a single appSlogan string, exposed only through its getter.
 */
package com.dravator.basic.dao.model.response.main;

public class ExpandInfoResponse {

    private String appSlogan;

    public String getAppSlogan() {
        return appSlogan;
    }
}
