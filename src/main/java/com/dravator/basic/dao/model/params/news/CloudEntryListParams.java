package com.dravator.basic.dao.model.params.news;

import java.util.HashMap;

public class CloudEntryListParams {

    private HashMap<String,String> mapNotNull;
    private int pageNum;
    private String pageSize;

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
