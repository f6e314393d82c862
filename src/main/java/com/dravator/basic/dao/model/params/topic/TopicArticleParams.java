package com.dravator.basic.dao.model.params.topic;

public class TopicArticleParams {

    private String detailJsonPath;
    private String mapNotNull;
    private int pageNum;
    private int pageSize;
    private String topicId;

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
