package com.dravator.basic.dao.model.response.live;

public class LiveReportListResult {

    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
