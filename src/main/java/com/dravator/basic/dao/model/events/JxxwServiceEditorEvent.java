/*
 * Holds one public, mutable boolean field that defaults to false.
 */
package com.dravator.basic.dao.model.events;

public class JxxwServiceEditorEvent {
    public boolean editor;
}
