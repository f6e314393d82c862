package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class ServiceBeanResult {

    private List<String> list;
    private int resultCode;

    public List<String> getList() {
        return list;
    }

    public int getResultCode() {
        return resultCode;
    }
}
