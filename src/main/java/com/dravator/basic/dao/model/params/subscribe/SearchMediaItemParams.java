package com.dravator.basic.dao.model.params.subscribe;

public class SearchMediaItemParams {

    private String mapNotNull;
    private String keyword;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
