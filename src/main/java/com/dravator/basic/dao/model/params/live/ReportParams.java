package com.dravator.basic.dao.model.params.live;

public class ReportParams {

    private String jsonPath;
    private String mapNotNull;
    private int pageNum;

    public String getJsonPath() {
        return jsonPath;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public int getPageNum() {
        return pageNum;
    }
}
