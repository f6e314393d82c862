package com.dravator.basic.dao.model.params.news;

import java.util.List;

public class AddCommentParams {

    private String contentId;
    private String firstCommentId;
    private String replyId;
    private String replyName;
    private String txt;
    private List<String> words;
    private boolean post;

    public String getContentId() {
        return contentId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getTxt() {
        return txt;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public boolean isPost() {
        return post;
    }
}
