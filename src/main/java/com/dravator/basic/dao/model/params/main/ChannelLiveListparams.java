/*
 * Builds a query map of column, paging and filter values on top of BaseParam. It declares no
 * Parcel constructor, writeToParcel override or CREATOR, so its fields reach a request only
 * through getMap, which puts every one in and then prunes null values.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ChannelLiveListparams extends BaseParam {

    private String columnId;
    private int pageNum;
    private int pageSize;
    private String code;
    private String columnCode;
    private String jsonPath;
    private String liveId;
    private int liveState;
    private String longCode;
    private String otherChannel;
    private String otherSite;
    private String sourceType;
    private String type;
    private String useCache;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Works on the map the base call returns; the entries below all go into it.
        HashMap<String, String> map = super.getMap();
        // A null here is put in and then removed by the prune below, so columnId null with pageNum
        // 2 yields pageNum "2" and no columnId key.
        map.put("columnId", columnId);
        // The three ints always survive pruning; when never set, pageNum, pageSize and liveState
        // go out as "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("code", code);
        map.put("columnCode", columnCode);
        map.put("jsonPath", jsonPath);
        map.put("liveId", liveId);
        map.put("liveState", String.valueOf(liveState));
        map.put("longCode", longCode);
        map.put("otherChannel", otherChannel);
        map.put("otherSite", otherSite);
        map.put("sourceType", sourceType);
        map.put("type", type);
        // useCache is a String here, so it is sent as given and dropped when null, not rendered as
        // "true" or "false".
        map.put("useCache", useCache);
        // Only the fields that are set go out: a query map takes no null values.
        map.values().removeIf(v -> v == null);
        // No value is null here, including any the base call added, since the prune covers the
        // whole map.
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseCache(String useCache) {
        this.useCache = useCache;
    }
}
