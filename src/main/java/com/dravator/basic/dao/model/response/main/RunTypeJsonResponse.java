package com.dravator.basic.dao.model.response.main;

public class RunTypeJsonResponse {

    private String runType;

    public String getRunType() {
        return runType;
    }
}
