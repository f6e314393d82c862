package com.dravator.basic.dao.model.response.config;

import java.util.List;

public class FootListBean {

    private String channelId;
    private int channelShow;
    private int footType;
    private String name;
    private String outLinkCode;
    private String toolType;
    private com.dravator.basic.dao.model.response.config.FootListBean.TopNavBean topNav;
    private List<String> tplAndTop;
    private int wemediaType;

    public String getChannelId() {
        return channelId;
    }

    public int getChannelShow() {
        return channelShow;
    }

    public int getFootType() {
        return footType;
    }

    public String getName() {
        return name;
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

    public com.dravator.basic.dao.model.response.config.FootListBean.TopNavBean getTopNav() {
        return topNav;
    }

    public List<String> getTplAndTop() {
        return tplAndTop;
    }

    public int getWemediaType() {
        return wemediaType;
    }

    public static class TopNavBean {

        private List<NavListBean> navList;

        public List<NavListBean> getNavList() {
            return navList;
        }
    }
}
