package com.dravator.basic.dao.model.others;

public class DuiBaUrlData {

    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
