package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class CloudRctListResponse {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
