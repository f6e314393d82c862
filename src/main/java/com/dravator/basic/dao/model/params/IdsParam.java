package com.dravator.basic.dao.model.params;

public class IdsParam {

    private String map;

    public IdsParam() {
    }

    public IdsParam(String a0) {
        this.map = a0;
    }

    public String getMap() {
        return map;
    }
}
