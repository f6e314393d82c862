/*
 * BaseResponse subclass holding a few String fields and a String list, with setters for icon, id,
 * link and linkName. Unlike the other BaseResponse subclasses here, it declares no writeToParcel,
 * Parcel constructor or CREATOR.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ShortVideoBindDataResult extends BaseResponse {

    /**
     * Held as a plain String with no setter, so getArticleDetailResult is the only way to read it.
     */
    private String articleDetailResult;
    private String icon;
    private String id;
    private String link;
    private String linkName;
    private List<String> list;

    public String getArticleDetailResult() {
        return articleDetailResult;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<String> getList() {
        return list;
    }
}
