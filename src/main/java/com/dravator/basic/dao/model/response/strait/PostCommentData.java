package com.dravator.basic.dao.model.response.strait;

public class PostCommentData {

    private String contentId;

    public String getContentId() {
        return contentId;
    }
}
