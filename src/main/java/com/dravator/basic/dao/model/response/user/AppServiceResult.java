package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class AppServiceResult {

    private List<ServiceGroupBean> list;
    private boolean success;

    public List<ServiceGroupBean> getList() {
        return list;
    }

    public boolean isSuccess() {
        return success;
    }
}
