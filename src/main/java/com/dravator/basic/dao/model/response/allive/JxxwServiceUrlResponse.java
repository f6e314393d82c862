package com.dravator.basic.dao.model.response.allive;

public class JxxwServiceUrlResponse {

    private String msg;
    private String url;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }
}
