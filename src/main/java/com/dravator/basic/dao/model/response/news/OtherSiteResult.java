package com.dravator.basic.dao.model.response.news;

public class OtherSiteResult {

    private String downloadUrl;
    private String logo;
    private String name;
    private String contentId;
    private String id;
    private int contentType;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }
}
