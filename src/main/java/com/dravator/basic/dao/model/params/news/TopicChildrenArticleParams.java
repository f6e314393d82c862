package com.dravator.basic.dao.model.params.news;

public class TopicChildrenArticleParams {

    private String mapNotNull;

    public String getMapNotNull() {
        return mapNotNull;
    }
}
