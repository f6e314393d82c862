package com.dravator.basic.dao.model.others;

public class O2OUrlData {

    private String url;

    public String getUrl() {
        return url;
    }
}
