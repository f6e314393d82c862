package com.dravator.basic.dao.model.response.news;

public class NewsPraiseBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
