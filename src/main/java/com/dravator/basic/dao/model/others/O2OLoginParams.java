package com.dravator.basic.dao.model.others;

public class O2OLoginParams {

    private String map;
    private String ryredirect;

    public String getMap() {
        return map;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }
}
