package com.dravator.basic.dao.model.response.user;

public class TranslationMsgListBean {

    private String id;

    public String getId() {
        return id;
    }
}
