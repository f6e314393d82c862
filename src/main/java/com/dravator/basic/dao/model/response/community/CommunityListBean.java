package com.dravator.basic.dao.model.response.community;

import java.util.List;

public class CommunityListBean {

    private List<String> list;
    private int total;

    public List<String> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
