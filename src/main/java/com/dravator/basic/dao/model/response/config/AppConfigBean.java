package com.dravator.basic.dao.model.response.config;

public class AppConfigBean {

    private AppTheme json;

    public AppTheme getJson() {
        return json;
    }
}
