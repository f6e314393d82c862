package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MNewsCommentResponse extends BaseResponse {

    private int childNum;
    private String content;
    private String id;
    private int isPraise;
    private int level;
    private List<com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse> list;
    private int praiseNum;
    private String userName;

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getLevel() {
        return level;
    }

    public List<com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse> list) {
        this.list = list;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getUserName() {
        return userName;
    }
}
