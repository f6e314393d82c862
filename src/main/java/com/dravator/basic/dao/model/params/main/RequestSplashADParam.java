package com.dravator.basic.dao.model.params.main;

public class RequestSplashADParam {

    private String jsonUrl;
    private String siteId;

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getSiteId() {
        return siteId;
    }
}
