package com.dravator.basic.dao.model.params.main;

public class EntrySearchParams {

    private String mapNotNull;

    public EntrySearchParams() {
    }

    public EntrySearchParams(String a0) {
        this.mapNotNull = a0;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
