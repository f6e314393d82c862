package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class ShortVideoBindDataResult {

    private String icon;
    private String link;
    private String linkName;
    private String id;
    private List<String> list;
    private String articleDetailResult;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getList() {
        return list;
    }

    public String getArticleDetailResult() {
        return articleDetailResult;
    }
}
