package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
