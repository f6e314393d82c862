/*
 * Holds one answer's content, creation time, duration, id and read state, exposed through getters
 * only, with no setters or constructor of its own.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class AnswerBean {

    private String content;
    private String createTime;
    private String duration;
    private String id;
    private int readState;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public int getReadState() {
        return readState;
    }
}
