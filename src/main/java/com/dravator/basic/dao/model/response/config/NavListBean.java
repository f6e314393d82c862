package com.dravator.basic.dao.model.response.config;

public class NavListBean {

    private String channelType;
    private int layout;
    private String name;
    private String outLinkCode;
    private String toolType;
    private String icon;

    public String getChannelType() {
        return channelType;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public static enum ChannelType {
        level, pull, title
    }
}
