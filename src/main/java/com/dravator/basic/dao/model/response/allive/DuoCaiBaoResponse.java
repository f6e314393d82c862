package com.dravator.basic.dao.model.response.allive;

public class DuoCaiBaoResponse {

    private int status;
    private String obj;

    public int getStatus() {
        return status;
    }

    public String getObj() {
        return obj;
    }
}
