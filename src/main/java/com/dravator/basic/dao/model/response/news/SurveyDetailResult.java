package com.dravator.basic.dao.model.response.news;

public class SurveyDetailResult {

    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
