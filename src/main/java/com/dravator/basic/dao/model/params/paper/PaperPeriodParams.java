package com.dravator.basic.dao.model.params.paper;

public class PaperPeriodParams {

    private String map;

    public String getMap() {
        return map;
    }
}
