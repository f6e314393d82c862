package com.dravator.basic.dao.model.params.subscribe;

public class MQueryCommentsParams {

    private int commentSortStyle;
    private String currentTimeMillis;
    private String id;
    private int pageNum;
    private int pageSize;

    public void setCommentSortStyle(int commentSortStyle) {
        this.commentSortStyle = commentSortStyle;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
