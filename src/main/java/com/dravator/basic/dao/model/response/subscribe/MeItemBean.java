/*
 * Holds the data for one item: an int picture value and a text, an optional ChannelBean, a link, a
 * name, a list of aliases and a red-dot flag. It is a plain object with no Parcel support.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class MeItemBean {

    private List<String> alias;
    private ChannelBean channelBean;
    private int item_pic;
    private String item_txt;
    private String linkUrl;
    private String name;

    public List<String> getAlias() {
        return alias;
    }

    /**
     * isShowRedDot returns false until setShowRedDot(true) is called.
     */
    private boolean showRedDot;

    public MeItemBean() {
    }

    /**
     * Sets only the picture and text; alias, channelBean, linkUrl and name stay null, and alias,
     * linkUrl and name have no setter in this class.
     */
    public MeItemBean(int item_pic, String item_txt) {
        this.item_pic = item_pic;
        this.item_txt = item_txt;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public int getItem_pic() {
        return item_pic;
    }

    public void setItem_pic(int item_pic) {
        this.item_pic = item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public void setItem_txt(String item_txt) {
        this.item_txt = item_txt;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }
}
