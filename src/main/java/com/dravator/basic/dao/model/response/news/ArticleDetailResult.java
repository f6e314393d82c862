package com.dravator.basic.dao.model.response.news;

public class ArticleDetailResult {

    private String channelId;
    private String channelName;
    private int commentCount;
    private int contentType;
    private String id;
    private int isPraise;
    private String pageInfo;
    private String playUrl;
    private int praiseCount;
    private String tally;
    private String title;
    private String url;

    public ArticleDetailResult() {
    }

    public ArticleDetailResult(boolean a0) {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
