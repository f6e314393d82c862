package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class ContentCheckResponse {

    private boolean success;
    private List<String> list;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getList() {
        return list;
    }
}
