package com.dravator.basic.dao.model.params.subscribe;

public class MCommentPraiseParams {

    private String id;
    private int level;
    private String commentUserId;
    private String commentId;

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

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getCommentId() {
        return commentId;
    }
}
