package com.dravator.basic.dao.model.params.live;

public class LiveReportParams {

    private String jsonPath;
    private String mapNotNull;

    public String getJsonPath() {
        return jsonPath;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
