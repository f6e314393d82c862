package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class AuthGroupListBean {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public static class ListBean {
    }
}
