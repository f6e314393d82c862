/*
 * Pairs an article's detail with a comment total through plain setters and getters, without Parcel
 * support. commentTotal is kept apart from ArticleDetailResult's commentCount, and nothing here
 * keeps the two values in step.
 */
package com.dravator.basic.dao.model.response.news;

public class CommentActionBean {

    private ArticleDetailResult articleDetailResult;
    private int commentTotal;

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }
    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }
    public int getCommentTotal() {
        return commentTotal;
    }
}
