/*
 * Holds one url string, read only through getUrl; nothing here ever assigns it.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
