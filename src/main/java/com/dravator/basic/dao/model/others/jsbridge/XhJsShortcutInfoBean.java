/*
 * Holds an iconUrl, a name and an outLink_android string, each exposed by its own getter and never
 * assigned in this class.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsShortcutInfoBean {

    private String iconUrl;
    private String name;
    private String outLink_android;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getOutLink_android() {
        return outLink_android;
    }
}
