package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MediaCommentListResponse extends BaseResponse {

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
