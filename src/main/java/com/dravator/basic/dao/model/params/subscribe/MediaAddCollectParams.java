package com.dravator.basic.dao.model.params.subscribe;

public class MediaAddCollectParams {

    private String contentId;

    public String getContentId() {
        return contentId;
    }
}
