package com.dravator.basic.dao.model.params.main;

import java.util.HashMap;

public class ChannelLiveListparams {

    private String map;
    private HashMap<String,String> mapNotNull;
    private String columnCode;
    private int liveState;
    private int pageNum;
    private int pageSize;
    private String columnId;

    public String getMap() {
        return map;
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }
}
