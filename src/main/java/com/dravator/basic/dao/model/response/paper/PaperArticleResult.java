/*
 * Holds an article's id and title, with getters only and no parcelling.
 */
package com.dravator.basic.dao.model.response.paper;

public class PaperArticleResult {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
