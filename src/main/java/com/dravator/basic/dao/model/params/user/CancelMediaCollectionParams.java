package com.dravator.basic.dao.model.params.user;

public class CancelMediaCollectionParams {

    private String contentId;

    public String getContentId() {
        return contentId;
    }
}
