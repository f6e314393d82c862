/*
 * Holds a single fromType integer, which can be set at construction or changed later through its
 * setter.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class AudioBean {

    private int fromType;

    public AudioBean() {
    }

    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
