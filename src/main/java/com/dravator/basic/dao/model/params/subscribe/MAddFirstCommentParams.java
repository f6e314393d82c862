package com.dravator.basic.dao.model.params.subscribe;

public class MAddFirstCommentParams {

    private String content;
    private String contentId;
    private String replyId;
    private String firstCommentId;
    private String txt;
    private String post;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setPost(String post) {
        this.post = post;
    }
}
