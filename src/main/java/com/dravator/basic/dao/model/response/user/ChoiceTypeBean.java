/*
 * Read-only holder of a choice name and a flag that says whether that choice is selected.
 */
package com.dravator.basic.dao.model.response.user;

public class ChoiceTypeBean {

    private String choiceName;
    private boolean selected;

    public String getChoiceName() {
        return choiceName;
    }

    public boolean isSelected() {
        return selected;
    }
}
