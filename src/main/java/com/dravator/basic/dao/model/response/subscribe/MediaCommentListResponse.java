package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class MediaCommentListResponse {

    private String contentId;
    private String contentTitle;
    private int contentType;
    private List<Object> list;
    private int mListpattern;

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public List<Object> getList() {
        return list;
    }

    public int getmListpattern() {
        return mListpattern;
    }
}
