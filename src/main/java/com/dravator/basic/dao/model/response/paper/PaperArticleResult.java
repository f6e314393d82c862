package com.dravator.basic.dao.model.response.paper;

public class PaperArticleResult {

    private String title;

    public String getTitle() {
        return title;
    }
}
