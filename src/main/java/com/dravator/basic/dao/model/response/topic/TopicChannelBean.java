package com.dravator.basic.dao.model.response.topic;

import java.util.List;

public class TopicChannelBean {

    private List contentList;
    private String groupJsonUrl;
    private String id;
    private String name;
    private int topicGroupType;
    private long version;
    private String groupDesc;
    private String topicid;

    public List getContentList() {
        return contentList;
    }

    public void setContentList(List contentList) {
        this.contentList = contentList;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }
}
