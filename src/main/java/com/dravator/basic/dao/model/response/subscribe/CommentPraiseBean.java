package com.dravator.basic.dao.model.response.subscribe;

public class CommentPraiseBean {

    private int praiseNum;
    private int state;

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getState() {
        return state;
    }
}
