package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class NewsLiveContentResult {

    private List<Object> list;
    private int total;
    private boolean success;

    public List<Object> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return success;
    }
}
