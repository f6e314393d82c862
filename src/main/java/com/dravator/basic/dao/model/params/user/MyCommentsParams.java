package com.dravator.basic.dao.model.params.user;

public class MyCommentsParams {

    private String map;
    private int pageNum;
    private String pageSize;

    public String getMap() {
        return map;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
