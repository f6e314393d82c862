package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class CloudEntryListResult {

    private List<String> list;
    private int pageNum;
    private int pages;

    public List<String> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
