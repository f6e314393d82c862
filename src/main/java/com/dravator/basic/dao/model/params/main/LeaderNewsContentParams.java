package com.dravator.basic.dao.model.params.main;

import java.util.HashMap;

public class LeaderNewsContentParams {

    private String labelCode;
    private HashMap<String,String> mapNotNull;
    private int pageNum;
    private int pageSize;

    public String getLabelCode() {
        return labelCode;
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
