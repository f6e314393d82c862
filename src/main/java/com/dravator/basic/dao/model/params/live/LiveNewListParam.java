package com.dravator.basic.dao.model.params.live;

import java.util.HashMap;

public class LiveNewListParam {

    private HashMap<String,String> mapNotNull;
    private int liveState;
    private int pageNum;
    private int pageSize;

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
