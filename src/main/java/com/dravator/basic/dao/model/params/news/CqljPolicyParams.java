package com.dravator.basic.dao.model.params.news;

public class CqljPolicyParams {

    private String mapNotNull;
    private String labelId;
    private int pageNum;
    private int pageSize;
    private String type;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
