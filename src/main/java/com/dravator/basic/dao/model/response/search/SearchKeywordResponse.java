package com.dravator.basic.dao.model.response.search;

import java.util.List;

public class SearchKeywordResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
