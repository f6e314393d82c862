package com.dravator.basic.dao.model.params.news;

public class ClassifySearchNewsParam {

    private String color;
    private String pageNum;
    private String pageSize;

    public void setColor(String color) {
        this.color = color;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
