package com.dravator.basic.dao.model.params.news;

public class LabelNewsParams {

    private String map;

    public String getMap() {
        return map;
    }
}
