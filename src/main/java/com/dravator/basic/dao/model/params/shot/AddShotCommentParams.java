package com.dravator.basic.dao.model.params.shot;

public class AddShotCommentParams {

    private String content;
    private String pid;
    private String shootId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }
}
