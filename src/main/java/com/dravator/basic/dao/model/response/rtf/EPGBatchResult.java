package com.dravator.basic.dao.model.response.rtf;

/**
 * Pairs an id string with an EPGResult kept in the field named list; neither field is assigned
 * within this class.
 */
public class EPGBatchResult {

    private String id;
    private EPGResult list;

    public String getId() {
        return id;
    }

    public EPGResult getList() {
        return list;
    }
}
