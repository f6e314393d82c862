package com.dravator.basic.dao.model.params.user;

public class RecommendSwitchParam {

    private String mapNotNull;

    public RecommendSwitchParam() {
    }

    public RecommendSwitchParam(int a0) {
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
