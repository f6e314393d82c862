package com.dravator.basic.dao.model.events;

public class JxxwServiceEditorEvent {
    private boolean editor;

    public boolean isEditor() {
        return editor;
    }
}
