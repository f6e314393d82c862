package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class PushMessageResponse {

    private List list;
    private boolean noMoreData;

    public List getList() {
        return list;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
