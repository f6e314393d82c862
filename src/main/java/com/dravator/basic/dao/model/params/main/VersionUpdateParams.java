package com.dravator.basic.dao.model.params.main;

public class VersionUpdateParams {

    private String jsonUrl;

    public String getJsonUrl() {
        return jsonUrl;
    }
}
