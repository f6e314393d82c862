package com.dravator.basic.dao.model.params.news;

public class RecommendNewsDislikeParams {

    private String m2oId;

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }
}
