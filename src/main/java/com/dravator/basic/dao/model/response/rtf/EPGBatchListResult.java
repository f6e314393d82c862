package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class EPGBatchListResult {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
