package com.dravator.basic.dao.model.params.rft;

public class LiveListParams {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
