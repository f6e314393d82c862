package com.dravator.basic.dao.model.params.subscribe;

public class MediaNewsByCodeParam {
    public int pageNum;

    private String map;
    private String code;

    public String getMap() {
        return map;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
