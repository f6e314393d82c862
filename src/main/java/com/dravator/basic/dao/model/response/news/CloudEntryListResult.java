package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CloudEntryListResult extends BaseResponse {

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
