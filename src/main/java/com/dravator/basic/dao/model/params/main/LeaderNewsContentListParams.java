package com.dravator.basic.dao.model.params.main;

import java.util.HashMap;
import java.util.List;

public class LeaderNewsContentListParams {

    private HashMap<String,String> mapNotNull;
    private String labelCodes;
    private List<String> labelVals;
    private int pageNum;
    private int pageSize;

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public void setLabelCodes(String labelCodes) {
        this.labelCodes = labelCodes;
    }

    public void setLabelVals(List<String> labelVals) {
        this.labelVals = labelVals;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
