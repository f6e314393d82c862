/*
 * Immutable pair of a string us and a long timestamp, set only by the constructor and exposed by
 * no getter.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUserTokenParam {

    private String us;
    private long timestamp;

    public XhJsUserTokenParam(String us, long timestamp) {
        this.us = us;
        this.timestamp = timestamp;
    }
}
