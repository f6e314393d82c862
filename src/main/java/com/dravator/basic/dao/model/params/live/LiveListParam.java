package com.dravator.basic.dao.model.params.live;

public class LiveListParam {

    private String mapNotNull;
    private int pageNum;
    private int pageSize;
    private int state;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setState(int state) {
        this.state = state;
    }
}
