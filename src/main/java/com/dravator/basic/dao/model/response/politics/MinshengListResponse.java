package com.dravator.basic.dao.model.response.politics;

import java.util.List;

public class MinshengListResponse {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
