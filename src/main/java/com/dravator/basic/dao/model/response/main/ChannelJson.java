package com.dravator.basic.dao.model.response.main;

public class ChannelJson {

    private String code;
    private String id;
    private String jsonPath;
    private String version;
    private String alias;

    public ChannelJson() {
    }

    public ChannelJson(String id, String alias, String jsonPath, String version) {
        this.id = id;
        this.alias = alias;
        this.jsonPath = jsonPath;
        this.version = version;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getVersion() {
        return version;
    }
}
