package com.dravator.basic.dao.model.response.live;

public class LiveCommentListResult {

    private int pageNum;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
