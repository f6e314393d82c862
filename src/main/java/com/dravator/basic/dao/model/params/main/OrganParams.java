package com.dravator.basic.dao.model.params.main;

public class OrganParams {

    private String mapNotNull;

    public String getMapNotNull() {
        return mapNotNull;
    }
}
