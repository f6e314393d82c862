package com.dravator.basic.dao.model.response.subscribe;

public class AddMCommentResponse {

    private MNewsCommentResponse comment;

    public MNewsCommentResponse getComment() {
        return comment;
    }
}
