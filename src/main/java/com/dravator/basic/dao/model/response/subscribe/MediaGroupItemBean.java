/*
 * Holds a code, a logo and a name plus a select flag, the only field with a setter; being
 * Serializable is how MediaGroupListResult puts it into a Parcel.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class MediaGroupItemBean implements Serializable {

    private String code;
    private String logo;
    private String name;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
