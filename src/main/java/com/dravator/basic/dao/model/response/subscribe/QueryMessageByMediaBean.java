package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class QueryMessageByMediaBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
