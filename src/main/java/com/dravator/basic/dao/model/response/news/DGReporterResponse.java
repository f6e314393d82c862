package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class DGReporterResponse {

    private List data;

    public List getData() {
        return data;
    }
}
