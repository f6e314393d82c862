package com.dravator.basic.dao.model.params.subscribe;

public class MineCollectionParams {

    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }
}
