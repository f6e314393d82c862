/*
 * Plain holder for one entry's data: an attached AdvertBean, an id and several URLs, start and end
 * times as longs plus a list of time strings, picture and video lists, a ratio, a skip flag and
 * assorted int and String settings. It has no parceling or logic. Some fields have only getters
 * and others only setters. contentId, showType, title, videoDisplayType, type and url can be
 * written, but nothing in this class reads them back.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.advert.AdvertBean;
import java.util.List;

public class PopDataBean {

    private AdvertBean advertBean;
    private List<String> alias;
    private String ejectId;
    private String ejectUrl;
    /**
     * endTime and startTime are raw longs with no unit or check here. Nothing in this class
     * compares them or requires startTime to be at most endTime.
     */
    private long endTime;
    private String floatUrl;
    private int frequentType;
    /**
     * isshow is a String, not a boolean, so any test on it has to compare text, and a missing
     * value reads as null.
     */
    private String isshow;
    private String miniProgramBean;
    private String name;
    private String otherUrl;
    private String outUrl;
    private List<String> picList;
    /**
     * ratio is stored as text. Parsing it into a number, and handling null or malformed values, is
     * left to callers.
     */
    private String ratio;
    private int sourceType;
    private String spaceCode;
    private long startTime;
    private List<String> validTimeList;
    private List<String> videoList;
    /**
     * Stays false until setSupportSkip is called.
     */
    private boolean supportSkip;
    /**
     * This field and every field below it have a setter but no getter in this class.
     */
    private String contentId;
    private int showType;
    private String title;
    private String videoDisplayType;
    private int type;
    private String url;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public List<String> getAlias() {
        return alias;
    }

    public String getEjectId() {
        return ejectId;
    }

    public String getEjectUrl() {
        return ejectUrl;
    }

    public void setEjectUrl(String ejectUrl) {
        this.ejectUrl = ejectUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
    }

    public int getFrequentType() {
        return frequentType;
    }

    public String getIsshow() {
        return isshow;
    }

    public String getMiniProgramBean() {
        return miniProgramBean;
    }

    public String getName() {
        return name;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public List<String> getPicList() {
        return picList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list are visible
     * through getPicList.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<String> getValidTimeList() {
        return validTimeList;
    }

    public List<String> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }

    public void setSupportSkip(boolean supportSkip) {
        this.supportSkip = supportSkip;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoDisplayType(String videoDisplayType) {
        this.videoDisplayType = videoDisplayType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
