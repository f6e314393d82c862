/*
 * Holds a title string and a nested PushCustomBean, each returned by its getter.
 */
package com.dravator.basic.dao.model.notification;

public class PushBean {

    private PushCustomBean custom;
    private String title;

    public PushCustomBean getCustom() {
        return custom;
    }

    public String getTitle() {
        return title;
    }
}
