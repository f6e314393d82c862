package com.dravator.basic.dao.model.response.paper;

import java.util.List;

public class PaperLastPeriodResult {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
