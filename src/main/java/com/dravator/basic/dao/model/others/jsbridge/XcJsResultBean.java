package com.dravator.basic.dao.model.others.jsbridge;

public class XcJsResultBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
