package com.dravator.basic.dao.model.params.alrecord;

public class PublishPaipaiParams {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
