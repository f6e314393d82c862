package com.dravator.basic.dao.model.response.news;

public class PopNewsBean {

    private String data;

    public String getData() {
        return data;
    }
}
