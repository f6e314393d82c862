package com.dravator.basic.dao.model.params.subscribe;

public class MAddChildCommentParams {

    private String replyId;
    private String firstCommentId;

    public String getReplyId() {
        return replyId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }
}
