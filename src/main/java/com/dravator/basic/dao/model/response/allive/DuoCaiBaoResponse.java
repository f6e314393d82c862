package com.dravator.basic.dao.model.response.allive;

public class DuoCaiBaoResponse {

    private String obj;
    private int status;

    public String getObj() {
        return obj;
    }

    public int getStatus() {
        return status;
    }
}
