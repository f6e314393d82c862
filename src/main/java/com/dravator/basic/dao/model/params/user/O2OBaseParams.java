package com.dravator.basic.dao.model.params.user;

public class O2OBaseParams {

    private String mapNotNull;

    public String getMapNotNull() {
        return mapNotNull;
    }
}
