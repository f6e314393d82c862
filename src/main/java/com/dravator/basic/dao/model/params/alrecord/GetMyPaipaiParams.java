package com.dravator.basic.dao.model.params.alrecord;

public class GetMyPaipaiParams {

    private String keyword;
    private String mediaId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
