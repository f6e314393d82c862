package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class ContentCheckResponse {

    private List<String> list;
    private boolean success;

    public List<String> getList() {
        return list;
    }

    public boolean isSuccess() {
        return success;
    }
}
