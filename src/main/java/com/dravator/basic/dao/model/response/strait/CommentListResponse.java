package com.dravator.basic.dao.model.response.strait;

import java.util.List;

public class CommentListResponse {

    private List<Object> list;
    private int pageNum;
    private int pages;

    public List<Object> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
