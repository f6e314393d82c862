/*
 * Holds a title and a publish time as strings, with getters only.
 */
package com.dravator.basic.dao.model.response.news;

public class CollectBean {

    private String publishTime;
    private String title;

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }
}
