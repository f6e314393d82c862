package com.dravator.basic.dao.model.params.subscribe;

public class CommonParams {

    private String map;
    private String mapNotNull;

    public String getMap() {
        return map;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
