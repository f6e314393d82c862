package com.dravator.basic.dao.model.params.user;

public class MyCommentsParams {

    private String map;
    private int pageNum;

    public String getMap() {
        return map;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
