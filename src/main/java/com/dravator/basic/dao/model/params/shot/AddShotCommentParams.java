package com.dravator.basic.dao.model.params.shot;

public class AddShotCommentParams {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
