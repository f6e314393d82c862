package com.dravator.basic.dao.model.params.subscribe;

public class LeaveMessageParams {

    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }
}
