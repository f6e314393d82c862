package com.dravator.basic.dao.model.params.community;

public class CommentParams {

    private String mapNotNull;

    public String getMapNotNull() {
        return mapNotNull;
    }
}
