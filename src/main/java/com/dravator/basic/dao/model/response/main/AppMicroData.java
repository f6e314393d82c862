package com.dravator.basic.dao.model.response.main;

public class AppMicroData {

    private String code;
    private String version;

    public String getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }
}
