/*
 * Read-only holder for one entry: a title, an id, a content URL, three time values kept as
 * Strings, int sort, state and storyType values, and a raw contentInfo map. It has no setters or
 * logic.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.Map;

public class StickNewsGuiYangBean {

    /**
     * A raw Map with no type arguments, so keys and values come out as Object and callers must
     * cast each one.
     */
    private Map contentInfo;
    private String contentUrl;
    /**
     * createTime, startTime and endTime are stored as text, and nothing here parses or compares
     * them.
     */
    private String createTime;
    private String endTime;
    private String id;
    private int sort;
    private String startTime;
    private int state;
    private int storyType;
    private String title;

    public Map getContentInfo() {
        return contentInfo;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStoryType() {
        return storyType;
    }

    public String getTitle() {
        return title;
    }
}
