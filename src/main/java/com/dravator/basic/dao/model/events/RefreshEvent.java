/*
 * Exposes one string field, editor, through a plain getter.
 */
package com.dravator.basic.dao.model.events;

public class RefreshEvent {

    private String editor;

    public String getEditor() {
        return editor;
    }
}
