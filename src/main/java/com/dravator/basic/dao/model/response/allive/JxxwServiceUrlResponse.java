package com.dravator.basic.dao.model.response.allive;

public class JxxwServiceUrlResponse {

    private boolean success;
    private String url;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg() {
        return msg;
    }
}
