package com.dravator.basic.dao.model.params.rft;

public class VodIdParams {

    private String map;

    public String getMap() {
        return map;
    }
}
