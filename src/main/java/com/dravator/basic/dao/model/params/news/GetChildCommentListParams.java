package com.dravator.basic.dao.model.params.news;

public class GetChildCommentListParams {

    private String commentId;
    private String commentSortStyle;
    private String commentUserId;
    private long currentTimeMillis;
    private String id;
    private int isPost;
    private int pageNum;
    private int pageSize;
    private String post;
    private String replyId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentSortStyle(String commentSortStyle) {
        this.commentSortStyle = commentSortStyle;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPost(int isPost) {
        this.isPost = isPost;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
