package com.dravator.basic.dao.model.response.user;

public class UploadHeadImgResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
