package com.dravator.basic.dao.model.params.subscribe;

public class HotListParams {

    private String mapNotNull;
    private int pageNum;
    private int pageSize;
    private boolean needCache;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isNeedCache() {
        return needCache;
    }
}
