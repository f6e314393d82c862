package com.dravator.basic.dao.model.params.news;

public class TopicChannelArticleParams {

    private int count;
    private String topicId;

    public void setCount(int count) {
        this.count = count;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
