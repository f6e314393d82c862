package com.dravator.basic.dao.model.params.subscribe;

public class MCommentPraiseParams {

    private String commentId;
    private String commentUserId;
    private String id;
    private int level;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
