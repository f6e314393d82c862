package com.dravator.basic.dao.model.params.subscribe;

public class MAddChildCommentParams {

    private String firstCommentId;
    private String replyId;

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getReplyId() {
        return replyId;
    }
}
