package com.dravator.basic.dao.model.params.main;

public class HFWeatherParam {

    private String mapNotNull;

    public HFWeatherParam() {
    }

    public HFWeatherParam(String a0) {
        this.mapNotNull = a0;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
