package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsShortcutInfoBean {

    private String outLink_android;
    private String iconUrl;
    private String name;

    public String getOutLink_android() {
        return outLink_android;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
