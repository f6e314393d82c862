package com.dravator.basic.dao.model.response.config;

public class NavListBean {

    private String alias;
    private String channelType;
    private String description;
    private String icon;
    private String id;
    private int isFixed;
    private int layout;
    private String linkUrl;
    private String name;
    private String outLinkCode;
    private String sourceType;
    private String toolType;
    private String jsonPath;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public String getLinkUrl() {
        return linkUrl;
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

    public String getSourceType() {
        return sourceType;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public static enum ChannelType {
        level, pull, title
    }
}
