package com.dravator.basic.dao.model.params.news;

import java.util.HashMap;

public class CloudEntryListParams {

    private HashMap<String,String> mapNotNull;
    private int pageNum;

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
