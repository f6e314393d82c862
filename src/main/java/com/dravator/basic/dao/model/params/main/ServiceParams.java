package com.dravator.basic.dao.model.params.main;

public class ServiceParams {

    private String mapNotNull;
    private String pid;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
