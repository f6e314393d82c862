package com.dravator.basic.dao.model.params.alrecord;

public class GetMyPaipaiParams {

    private String keyword;
    private String mediaId;
    private String pageNum;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
