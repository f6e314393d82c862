package com.dravator.basic.dao.model.params.subscribe;

public class HotListParams {

    private String jsonPath;
    private String mapNotNull;
    private int pageNum;
    private int pageSize;
    private String version;
    private boolean needCache;
    private boolean requestStickyNews;
    private String requestJson;

    public String getJsonPath() {
        return jsonPath;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public boolean isRequestStickyNews() {
        return requestStickyNews;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }
}
