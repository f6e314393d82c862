package com.dravator.basic.dao.model.params.subscribe;

public class AnswerParams {

    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }
}
