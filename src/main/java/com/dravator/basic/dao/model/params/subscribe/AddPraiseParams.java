package com.dravator.basic.dao.model.params.subscribe;

public class AddPraiseParams {

    private String contentId;
    private String mapNotNull;
    private String userId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
