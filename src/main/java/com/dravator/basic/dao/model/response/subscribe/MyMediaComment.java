package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MyMediaComment extends BaseResponse {

    private String contentId;
    private String contentTitle;
    private int contentType;
    private String id;
    private List<String> list;
    private int pageNum;
    private int pages;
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

    public String getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getmListpattern() {
        return mListpattern;
    }
}
