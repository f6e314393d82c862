package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class OtherSiteResult extends BaseResponse {

    private String contentId;
    private int contentType;
    private String downloadUrl;
    private String id;
    private String logo;
    private String name;

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
