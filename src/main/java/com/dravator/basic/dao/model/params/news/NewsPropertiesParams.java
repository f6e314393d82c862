package com.dravator.basic.dao.model.params.news;

import java.util.HashMap;

public class NewsPropertiesParams {

    private String contentIds;
    private HashMap<String,String> mapNotNull;

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }
}
