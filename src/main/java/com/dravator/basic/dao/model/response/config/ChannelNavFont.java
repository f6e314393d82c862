package com.dravator.basic.dao.model.response.config;

public class ChannelNavFont {

    private String activeColor;
    private String defaultColor;
    private String subChannelDefaultBgColor;

    public String getActiveColor() {
        return activeColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }
}
