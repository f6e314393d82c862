/*
 * Serializable holder for one item's praise, read, share and visit counts, a praise flag and an
 * id. The counts start at 0 and the flag at false until they are set. shareCount, visitCount and
 * id have no setters.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class NewsPropertiesBean implements Serializable {

    private int praiseCount;
    private int readCount;
    private int shareCount;
    private int visitCount;
    private boolean praise;
    private String id;

    public NewsPropertiesBean() {
    }

    /**
     * Only the id is assigned here, so the new object has that id, every counter at 0 and praise
     * at false.
     */
    public NewsPropertiesBean(String id) {
        this.id = id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public String getId() {
        return id;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }
}
