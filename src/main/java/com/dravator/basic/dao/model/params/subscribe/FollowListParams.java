package com.dravator.basic.dao.model.params.subscribe;

public class FollowListParams {

    private String mapNotNull;
    private int pageNum;
    private int pageSize;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
