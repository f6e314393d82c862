package com.dravator.basic.dao.model.params.rft;

public class VodSnippetListParams {

    private String map;

    public String getMap() {
        return map;
    }
}
