package com.dravator.basic.dao.model.params;

public class RecommendPublicCloudParam {

    public RecommendPublicCloudParam() {
    }
}
