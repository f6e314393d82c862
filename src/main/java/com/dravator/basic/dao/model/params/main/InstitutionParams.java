package com.dravator.basic.dao.model.params.main;

public class InstitutionParams {

    private String mapNotNull;
    private int pageNum;
    private int pageSize;
    private int type;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }
}
